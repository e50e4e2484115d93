/*
 * Binds one rich-content carousel item into a RecyclerView row. The constructor adjusts the
 * flexbox layout params once. Each bind then loads or clears the image, shows or hides the title
 * card, and fills or blanks the category and call-to-action labels. It also points the row's click
 * at the listener with that item. The image, category, call-to-action text and card visibility are
 * set on every bind, so a recycled row does not show the previous item's values there.
 */
package o

import com.bumptech.glide.Glide
import com.jaldara.emea.base_kmm.data.domain.RichContentCarouselItem
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselItemViewHolder(
    private val binding: ItemCarouselBinding,
    private val listener: CarouselView.Listener
) : RecyclerView.ViewHolder(binding.getRootView()) {

    init {
        // Zero the flexbox parameters of the item when it sits in a flexbox layout
        val layoutParams = itemView.getLayoutParams()
        // Params of any other layout type are left untouched. flexGrow 0 stops the item from
        // stretching to fill spare space on its flex line, and order 0 keeps the adapter's order.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.flexGrow = 0.0f
            layoutParams.order = 0
        }
    }

    fun onBind(item: Any) {
        // Throws ClassCastException if the adapter passes anything other than a
        // RichContentCarouselItem.
        bind(item = item as RichContentCarouselItem)
    }

    fun bind(item: RichContentCarouselItem) {
        val imageUrl = item.imageUrl
        // A null or empty URL skips the load and clears binding.imageView.
        val url: String? = imageUrl?.takeIf { it.length > 0 }
        if (url != null) {
            Glide.with(this.itemView.getContext()).load(url).into(binding.imageView)
        } else {
            Glide.with(this.itemView.getContext()).clear(binding.imageView)
        }

        val title = item.title
        // An empty title is treated like null, so "" hides the card instead of showing a blank
        // one.
        val titleVal: String? = if (title == null) {
            null
        } else {
            if (!(title.length > 0)) {
                null
            } else {
                title
            }
        }
        if (titleVal != null) {
            binding.cardView.show()
            binding.subtitleView.text = titleVal
        }
        if (titleVal == null) {
            // Hiding the card leaves subtitleView's earlier text in place, just not visible.
            binding.cardView.hide()
        }

        val subtitle = item.category
        val subtitleVal: String? = if (subtitle == null) {
            null
        } else {
            if (!(subtitle.length > 0)) {
                null
            } else {
                subtitle
            }
        }
        // A null or empty subtitle clears counterView's text.
        if (subtitleVal != null) {
            binding.counterView.text = subtitleVal
        } else {
            binding.counterView.text = ""
        }

        val cta = item.cta
        // A missing cta, or a null or empty label, blanks ctaView, but the view itself stays
        // visible.
        val labelVal: String? = if (cta == null) {
            null
        } else {
            val label = cta.label
            if (label != null && label.length > 0) {
                label
            } else {
                null
            }
        }
        if (labelVal != null) {
            binding.ctaView.text = labelVal
        } else {
            binding.ctaView.text = ""
        }

        // The listener is replaced on every bind, so a click reports the item bound most recently.
        binding.getRootView().setOnClickListener { listener.onItemClick(item) }
    }
}
