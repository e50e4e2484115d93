/*
 * Wraps an already inflated activity_with_footer view and looks up its fragment container and its
 * footer container once, when bind builds the binding; callers then reach both through the fields.
 */
package shared

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** Views of layout/activity_with_footer: the fragment container and the footer under it. */
class ActivityWithFooterBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    @JvmField val contentFrame: FrameLayout = rootView.findViewById(R.id.fragment_container_view)
    @JvmField val footerContainer: ViewGroup = rootView.findViewById(R.id.footerContainer)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityWithFooterBinding(view)
    }
}
