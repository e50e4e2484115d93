/*
 * Binds the carousel item's views: inflate looks up five ids under the inflated view and passes
 * them to the private constructor. The view found by the cardView id serves as the binding's root.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.jaldara.uk.R

/** View binding of layout/item_carousel.xml. */
class ItemCarouselBinding private constructor(
    val cardView: MaterialCardView,
    val imageView: ImageView,
    val counterView: TextView,
    val subtitleView: TextView,
    val ctaView: TextView,
) : ViewBinding {
    override fun getRoot(): View = cardView

    /**
     * Returns the same view as getRoot.
     */
    fun getRootView(): View = cardView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemCarouselBinding {
            val root = inflater.inflate(R.layout.item_carousel, parent, attach)
            // Each parameter is non-null, so any id not found fails here.
            return ItemCarouselBinding(
                root.findViewById(R.id.cardView),
                root.findViewById(R.id.imageView),
                root.findViewById(R.id.counterView),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.ctaView),
            )
        }
    }
}
