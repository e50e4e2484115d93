package o

import android.content.Context
import com.bumptech.glide.Glide
import com.google.zxing.WriterException
import com.jaldara.emea.base_kmm.data.vo.Card
import java.security.AccessController

class CardViewHolder(
    private val binding: CardBinding,
    private val onCardClick: (Card) -> Unit,
    private val onDetailsClick: (Card) -> Unit,
    private val onRefreshClick: () -> Unit,
    private val onShareClick: (Card) -> Unit
) : BaseViewHolder<Card>(binding.root) {
    private val context: Context = binding.root.context
    private lateinit var card: Card

    fun bind(card: Card, position: Int, tier: String) {
        // Must run first: loadCardImage and showBarcode read the lateinit card, which would throw
        // if not yet set.
        this.card = card
        loadCardImage()
        showBarcode()
        binding.balanceText.text = formatDate(context, formatAmount(card.balanceValue))
        binding.labelView.text = card.label
        setClickAction(binding.cardNumberView) { onCardClick(card) }
        setClickAction(binding.shareView) { onShareClick(card) }
        setupClickListeners()
        // The action view is dimmed while the card's design code is not valid.
        setDimmedIf(binding.actionView) { card.designCode.isValid().not() }
        setClickAction(binding.actionView) { onDetailsClick(card) }
        // Count and refresh views are shown only for positions above zero; countView shows the
        // position itself, e.g. 3.
        if (position > 0) {
            show(binding.refreshButton)
            show(binding.countIcon)
            show(binding.countView)
            binding.countView.text = "$position"
            setClickAction(binding.refreshButton) { onRefreshClick() }
        }
        // The match is exact and case-sensitive, so any other value, including an empty one, gets
        // the standard look.
        if (tier != "Gold") {
            binding.frameLayout.setBackgroundResource(R.drawable.backgroundStandard)
            binding.statusIcon.setImageResource(R.drawable.iconStandard)
        } else {
            binding.frameLayout.setBackgroundResource(R.drawable.backgroundGold)
            binding.statusIcon.setImageResource(R.drawable.iconGold)
        }
    }

    private fun loadCardImage() {
        // With no large image URL, the default card drawable is shown. Otherwise the small URL
        // loads as a thumbnail until the large one arrives.
        if (!card.largeImageUrl.isNullOrEmpty()) {
            Glide.with(context).load(card.largeImageUrl)
                .apply(R.drawable.defaultCardImage)
                .thumbnail(
                    Glide.with(context).load(card.smallImageUrl)
                        .apply(R.drawable.defaultCardImage)
                        .transition(ImageTransitions.withCrossFade())
                        .clone()
                )
                .apply(R.drawable.placeholderImage)
                .transition(ImageTransitions.withCrossFade())
                .clone()
                .into(binding.progressView)
        } else {
            Glide.with(context).loadResource(R.drawable.defaultCardImage)
                .transition(ImageTransitions.withCrossFade())
                .clone()
                .into(binding.progressView)
        }
    }

    private fun showBarcode() {
        if (AccessController.getContext() == null) return
        val button = binding.barcodeButton
        // The barcode button stays hidden unless encoding throws; tapping it then reruns
        // showBarcode as a retry.
        hide(button)
        show(binding.iconView)
        binding.iconView.requestLayout()
        val height =
            (context.resources.getDimension(R.dimen.barcodeHeight) * context.resources.displayMetrics.density).toInt()
        val width =
            (context.resources.getDimension(R.dimen.barcodeWidth) * context.resources.displayMetrics.density).toInt()
        val writer = BarcodeWriter()
        try {
            val matrix = writer.encode(card.cardNumber, BarcodeType.PDF_417, width, height)
            val bitmap = BitmapConverter().toBitmap(matrix)
            binding.iconView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
            show(binding.barcodeButton)
        }
        // Shows the card number in blocks of four characters.
        binding.subtitleView.text =
            "(.{4})".toRegex().replace(card.cardNumber ?: "") { "${it.value} " }
    }

    private fun setupClickListeners() {
        binding.barcodeButton.setOnClickListener { showBarcode() }
    }
}
