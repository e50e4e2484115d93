/*
 * Binds the tab-host activity's root view to its view pager, footer container and bottom
 * navigation, each found by id once when bind runs. The ids come from com.jaldara.emea.R.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaldara.emea.R

/** View binding of layout/activity_with_tabhost.xml: the main screen's pages, footer and bottom tabs. */
class ActivityWithTabhostBinding private constructor(
    private val rootView: View,
    val viewPager: ViewPager,
    val footerContainer: FrameLayout,
    val bottomNavigation: BottomNavigationView,
) : ViewBinding {
    /**
     * Returns the view given to bind, which the three lookups searched from.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityWithTabhostBinding(
            view,
            view.findViewById(R.id.viewPager),
            view.findViewById(R.id.footerContainer),
            view.findViewById(R.id.bottomNavigation),
        )
    }
}
