/*
 * Fills one RecyclerView row from a Card. bind stores the card, loads its image with Glide, draws
 * a PDF_417 barcode of its number, formats the balance and wires the row's views to the four
 * callbacks supplied by the adapter. The lateinit card field is the state the private helpers
 * share, so bind must run before any of them. The barcode button is shown only when encoding
 * fails, and tapping it calls showBarcode again with the same card.
 */
package o

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.uk.R
import java.security.AccessController

class CardViewHolder(
    private val binding: ItemCardBinding,
    private val onCardClick: (Card) -> Unit,
    private val onDetailsClick: (Card) -> Unit,
    private val onRefreshClick: () -> Unit,
    private val onShareClick: (Card) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context
    /**
     * Set at the start of bind; loadCardImage and showBarcode read it, and reading it before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var card: Card

    fun bind(card: Card, position: Int, tier: String) {
        this.card = card
        loadCardImage()
        showBarcode()
        // A null balance is shown as zero.
        binding.balanceText.text = CurrencyFormat.format(context, card.balance ?: 0.0)
        binding.labelView.text = card.nickname
        binding.cardNumberView.setOnClickListener { onCardClick(card) }
        binding.shareView.setOnClickListener { onShareClick(card) }
        setupClickListeners()
        // The action view is dimmed while the card has no number.
        binding.actionView.alpha = if (card.cardNumber.isNullOrEmpty()) 0.5f else 1f
        binding.actionView.setOnClickListener { onDetailsClick(card) }
        // Any positive position shows the count badge and refresh button with the position as
        // text, e.g. 3 shows "3"; zero or a negative position hides all three.
        if (position > 0) {
            binding.refreshButton.visibility = View.VISIBLE
            binding.countIcon.visibility = View.VISIBLE
            binding.countView.visibility = View.VISIBLE
            binding.countView.text = "$position"
            binding.refreshButton.setOnClickListener { onRefreshClick() }
        } else {
            binding.refreshButton.visibility = View.GONE
            binding.countIcon.visibility = View.GONE
            binding.countView.visibility = View.GONE
        }
        // Only the exact string "Gold" selects the gold artwork; any other tier, including "gold"
        // in another case, gets the standard one.
        if (tier != "Gold") {
            binding.frameLayout.setBackgroundResource(R.drawable.card_background_standard)
            binding.statusIcon.setImageResource(R.drawable.card_level_standard)
        } else {
            binding.frameLayout.setBackgroundResource(R.drawable.card_background_gold)
            binding.statusIcon.setImageResource(R.drawable.card_level_gold)
        }
    }

    private fun loadCardImage() {
        // With a large URL, the thumbnail URL loads alongside it and can show first; both requests
        // fall back to the placeholder drawable on error.
        if (!card.largeImageUrl.isNullOrEmpty()) {
            Glide.with(context).load(card.largeImageUrl)
                .error(R.drawable.card_image_placeholder)
                .thumbnail(
                    Glide.with(context).load(card.thumbImageUrl)
                        .error(R.drawable.card_image_placeholder)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .clone()
                )
                .placeholder(R.drawable.card_image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .clone()
                .into(binding.progressView)
        } else {
            Glide.with(context).load(R.drawable.card_image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .clone()
                .into(binding.progressView)
        }
    }

    private fun showBarcode() {
        // Returns before touching any view when AccessController.getContext() is null, so a
        // recycled row keeps the barcode and subtitle of the card it showed before.
        if (AccessController.getContext() == null) return
        val button = binding.barcodeButton
        // Hidden up front so it reappears only if encoding below fails.
        button.visibility = View.GONE
        binding.iconView.visibility = View.VISIBLE
        binding.iconView.requestLayout()
        val height =
            context.resources.getDimension(R.dimen.barcodeHeight).toInt()
        val width =
            context.resources.getDimension(R.dimen.barcodeWidth).toInt()
        val writer = MultiFormatWriter()
        try {
            // A null number is encoded as an empty string; width and height come from dimension
            // resources in pixels.
            val matrix = writer.encode(card.cardNumber.orEmpty(), BarcodeFormat.PDF_417, width, height)
            val bitmap = BitmapConverter().toBitmap(matrix)
            binding.iconView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
            // Showing the button lets the user retry through the listener set in
            // setupClickListeners.
            binding.barcodeButton.visibility = View.VISIBLE
        }
        // Shows the card number in blocks of four characters.
        binding.subtitleView.text =
            "(.{4})".toRegex().replace(card.cardNumber ?: "") { "${it.value} " }
    }

    private fun setupClickListeners() {
        // Reruns the whole barcode step, hiding the button again before encoding.
        binding.barcodeButton.setOnClickListener { showBarcode() }
    }
}
