/*
 * Holds an inflated product detail layout's root and its footer frame, which bind looks up by id.
 */
package app

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.jaldara.uk.R

/** Views of activity_product_detail. */
class ActivityProductDetailBinding private constructor(private val rootView: View, val footerContainer: FrameLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = ActivityProductDetailBinding(view, view.findViewById(R.id.footerContainer))
    }
}
