/*
 * Binding for the rewards container. bind finds the tab strip and the pager by id once and passes
 * them to the private constructor, which is the only way to build one.
 */
package com.jaldara.emea.rewards.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.jaldara.uk.R

/** Views of fragment_rewards_container. */
class FragmentRewardsContainerBinding private constructor(
    private val rootView: View,
    val tabs: TabLayout,
    val viewPager: ViewPager,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentRewardsContainerBinding(view, view.findViewById(R.id.tabs), view.findViewById(R.id.viewPager))
    }
}
