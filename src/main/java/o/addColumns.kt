package o

import com.bumptech.glide.Glide
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Binds one RichContentCarouselItem to its card and reports clicks on the root view to the
 * listener.
 */
class addColumns(
    private val binding: getDescription,
    private val listener: CommonWalletObject.onGetStatsCompleted
) : setExpandedTitleMarginStart(binding.getRootView()) {

    init {
        // Zero the flexbox parameters of the item when it sits in a flexbox layout
        val layoutParams = itemView.getLayoutParams()
        // Only items laid out by a flexbox layout manager get their flex parameters zeroed; other
        // parents keep their params.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.`IPackageStatsObserver$Stub`(0.0f)
            layoutParams.onGetStatsCompleted(0)
        }
    }

    override fun onBind(item: Any) {
        // Throws ClassCastException when the item is not a RichContentCarouselItem.
        bind(item = item as RichContentCarouselItem)
    }

    fun bind(item: RichContentCarouselItem) {
        val imageUrl = item.getImageUrl()
        // A null or empty URL skips the load, so binding.imageView is left untouched.
        val s: String? = imageUrl?.takeIf { it.length > 0 }
        if (s != null) {
            Glide.with(this.itemView.getContext()).load(s).into(binding.imageView)
        }

        val title = item.getTitle()
        val titleVal: String? = if (title == null) {
            null
        } else {
            if (!(title.length > 0)) {
                null
            } else {
                title
            }
        }
        // The title fills subtitleView, and the card is visible only when the title is non-empty.
        if (titleVal != null) {
            setUseMaterialThemeColors.show(binding.cardView)
            binding.subtitleView.text = titleVal
        }
        if (titleVal == null) {
            setUseMaterialThemeColors.hide(binding.cardView)
        }

        val subtitle = item.getSubtitle()
        val subtitleVal: String? = if (subtitle == null) {
            null
        } else {
            if (!(subtitle.length > 0)) {
                null
            } else {
                subtitle
            }
        }
        // A null or empty subtitle leaves counterView's text unchanged.
        if (subtitleVal != null) {
            binding.counterView.text = subtitleVal
        }

        val ctaObj = item.getCta()
        val labelVal: String? = if (ctaObj == null) {
            null
        } else {
            val label = ctaObj.getLabel()
            if (label != null && label.length > 0) {
                label
            } else {
                null
            }
        }
        if (labelVal != null) {
            binding.ctaView.text = labelVal
        }

        // Each bind replaces the listener, so a click reports the most recently bound item.
        binding.getRootView().setOnClickListener { listener.onItemClick(item) }
    }
}
