/*
 * Hosts a two-page rewards pager under a tab strip and reports each tab tap to an activity-scoped
 * view model. setupTabs builds a title/id list, hands it to TabPagerAdapter on the child fragment
 * manager, links the tabs to the pager, preselects a tab from the arguments and then gives each
 * tab its id. The options menu is only enabled between onResume and onPause.
 */
package com.jaldara.emea.rewards

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.jaldara.emea.rewards.databinding.FragmentRewardsContainerBinding
import com.jaldara.emea.ui.fragments.GuestFragment
import com.jaldara.uk.R
import o.RewardsHost
import o.StatsEvent
import o.RewardsViewModel
import o.StatsModels.Rewards.StatsRequest
import o.TabPagerAdapter
import util.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RewardsContainerFragment: GuestFragment<RewardsHost>() {

    val binding by viewBinding(FragmentRewardsContainerBinding::bind)

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance.
     */
    protected val viewModel: RewardsViewModel by activityViewModel()

    private var tabPagerAdapter: TabPagerAdapter? = null

    override val layoutId = R.layout.fragment_rewards_container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        // Kept off here; onResume switches it on once the fragment is visible.
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        // Disabled before super.onPause so the menu is not shown while paused.
        setHasOptionsMenu(false)
        super.onPause()
    }

   private fun setupTabs() {
        val fragments = mutableListOf<Pair<String, Int>>()
        fragments.add(getString(R.string.rewards_tab_first_title) to R.id.rewards_tab_first)
        fragments.add(getString(R.string.rewards_tab_second_title) to R.id.rewards_tab_second)

        tabPagerAdapter = TabPagerAdapter( childFragmentManager, fragments)

        binding.viewPager.adapter = tabPagerAdapter
        // A limit of 4 exceeds the two pages, so both pages are kept alive.
        binding.viewPager.offscreenPageLimit = 4
        binding.tabs.setupWithViewPager(binding.viewPager)
        // Bundle.getInt yields 0 for a missing key, so the first tab is used.
        val selectedTab = arguments?.getInt("selectedtab").orZero()
        // select the tab requested in the arguments
        binding.tabs.selectTab(binding.tabs.getTabAt(selectedTab))
        // apply each tab's resource from the list
        (0 until binding.tabs.tabCount).forEach {
            binding.tabs.getTabAt(it)?.apply {
                // Tabs with no matching list entry are skipped and keep their default id.
                setId(fragments.getOrNull(it)?.second ?: return@forEach)
            }
        }

        // Registered after the initial selectTab, so that preselection is not tracked.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if ( null == tab ) return
                onTabEvent(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                if ( null == tab ) return
                // Reselecting the current tab reports the same event again.
                onTabEvent(tab)
            }
        })
    }

    private fun onTabEvent(event: TabLayout.Tab) {
        val selectedPos = event.position

        if ( event == binding.tabs.getTabAt(0) ) {
            // storeId carries the tab position as text, e.g. "0" for the first tab.
            viewModel.trackEvent( StatsEvent.RewardsTab.First( StatsRequest(
                    storeId = selectedPos.toString() )))
        }

        if ( event == binding.tabs.getTabAt(1) ) {
            viewModel.trackEvent( StatsEvent.RewardsTab.Second( StatsRequest(
                storeId = selectedPos.toString() )))
        }
    }
}
