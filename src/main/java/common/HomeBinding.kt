/*
 * Wraps the home layout, whose root is a NestedScrollView holding the dashboard container, and the
 * home container layout, which exposes only its root. HomeBinder hands the home binding out typed
 * as a plain ViewBinding.
 */
package common

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.jaldara.emea.home.dashboard.DashboardCardContainer
import com.jaldara.uk.R

/** View binding of layout/fragment_home.xml: the dashboard of cards. */
class HomeBinding private constructor(private val rootView: NestedScrollView, val dashboard: DashboardCardContainer) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = HomeBinding(view as NestedScrollView, view.findViewById(R.id.dashboard))
    }
}

/**
 * Returns the same HomeBinding, typed only as ViewBinding, for callers that need the interface
 * type.
 */
object HomeBinder {
    @JvmStatic
    fun bind(view: View): ViewBinding = HomeBinding.bind(view)
}

/** View binding of layout/fragment_home_container.xml. */
class FragmentHomeContainerBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * No child views are bound; callers get only the root.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentHomeContainerBinding(view)
    }
}
