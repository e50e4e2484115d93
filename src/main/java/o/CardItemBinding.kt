/*
 * Holds the inflated product-card layout and the views found in it. inflate builds the root with
 * the given parent and attach flag and looks up each child view by id once. getRoot then hands
 * that root back to the caller.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** View binding of layout/item_rich_content_product.xml (a product of a product campaign article). */
class CardItemBinding private constructor(
    private val rootView: View,
    val requestOptions: ImageView,
    val captionText: TextView,
    val descriptionText: TextView,
    val titleText: TextView,
    val ctaView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CardItemBinding {
            // Passing the parent lets the layout's own layout params apply, and the attach flag
            // decides whether the root is added to that parent now.
            val root = inflater.inflate(R.layout.item_rich_content_product, parent, attach)
            return CardItemBinding(root, root.findViewById(R.id.requestOptions), root.findViewById(R.id.captionText),
                root.findViewById(R.id.descriptionText), root.findViewById(R.id.productCtaText), root.findViewById(R.id.ctaView))
        }
    }
}
