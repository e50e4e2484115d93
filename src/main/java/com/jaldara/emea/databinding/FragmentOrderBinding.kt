/*
 * Binds the order fragment's toolbar, toolbar container, app bar, tab layout and view pager under
 * one root, each found by id in bind.
 */
package com.jaldara.emea.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jaldara.uk.R

/** Views of fragment_order. */
class FragmentOrderBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val toolbarContainer: FrameLayout,
    val appBarLayout: AppBarLayout,
    val tabLayout: TabLayout,
    val viewPager: ViewPager,
) : ViewBinding {
    /**
     * Returns the view passed to bind, from which every field was looked up.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentOrderBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.toolbarContainer),
            view.findViewById(R.id.appBarLayout),
            view.findViewById(R.id.tabLayout),
            view.findViewById(R.id.viewPager),
        )
    }
}
