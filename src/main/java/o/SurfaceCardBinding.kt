/*
 * Inflates surface_card_view and looks up its title and three item views once, at construction, so
 * callers read them as fields; the private constructor leaves inflate as the only way to build
 * one.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of surface_card_view: a title and three items. */
class SurfaceCardBinding private constructor(private val root: View) : ViewBinding {
    val titleView: TextView = root.findViewById(R.id.surfaceCardTitle)
    val firstItem: ItemView = root.findViewById(R.id.surfaceCardFirstItem)
    val secondItem: ItemView = root.findViewById(R.id.surfaceCardSecondItem)
    val thirdItem: ItemView = root.findViewById(R.id.surfaceCardThirdItem)

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SurfaceCardBinding {
            // Passing false makes inflate return the layout's own view rather than the parent, so
            // root is always this card.
            val view = inflater.inflate(R.layout.surface_card_view, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return SurfaceCardBinding(view)
        }
    }
}
