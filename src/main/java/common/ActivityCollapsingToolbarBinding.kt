/*
 * Gives typed access to the views of the collapsing-toolbar activity layout, each looked up once
 * by id when bind wraps the inflated root. The app bar's five views travel together in
 * AppBarViews, and the content frame and footer container sit beside them as their own fields.
 */
package common

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/** Views of layout/activity_collapsing_toolbar. */
class ActivityCollapsingToolbarBinding private constructor(val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The app bar: the bar, its toolbar, the content under the title, its footer, the collapsing layout. */
    class AppBarViews(
        @JvmField val appBar: AppBarLayout,
        @JvmField val toolbar: Toolbar,
        @JvmField val appBarContent: ViewGroup,
        @JvmField val appBarFooter: ViewGroup,
        @JvmField val collapsingToolbar: CollapsingToolbarLayout,
    )

    /**
     * Property initializers run in declaration order inside the private constructor, so every
     * lookup happens at bind time and later changes to the layout are not seen.
     */
    @JvmField val appBarViews = AppBarViews(
        rootView.findViewById(R.id.appBar), rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.appBarContent),
        rootView.findViewById(R.id.appBarFooter), rootView.findViewById(R.id.collapsingToolbar),
    )
    @JvmField val contentFrame: FrameLayout = rootView.findViewById(R.id.fragment_container_view)
    @JvmField val footerContainer: ViewGroup = rootView.findViewById(R.id.footerContainer)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityCollapsingToolbarBinding(view)
    }
}
