package com.jaldara.emea.rewards

import android.os.Bundle
import android.view.View
import com.jaldara.emea.rewards.databinding.FragmentRewardsContainerBinding
import com.jaldara.emea.ui.fragments.GuestFragment
import o.BaseViewModel
import o.CommonR.ResourceIdsTable
import o.NumberUtils
import o.R.LayoutIds
import o.R.StringRes
import o.RewardsHost
import o.StatsEvent
import o.StatsFlowController
import o.StatsModels.Rewards.StatsRequest
import o.TabPagerAdapter
import o.fragmentBinding
import o.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RewardsContainerFragment: GuestFragment<RewardsHost>() {

    private val bindingDelegate = fragmentBinding { FragmentRewardsContainerBinding.bind(requireView()) }
    val binding by bindingDelegate

    protected val viewModel: StatsFlowController by activityViewModel()

    private var tabPagerAdapter: TabPagerAdapter? = null

    override val layoutId = LayoutIds.fragment_rewards_container

    override fun baseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        // Keeps the menu off until onResume turns it on.
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onPause() {
        // The options menu is withdrawn before the base pause runs, so it is only contributed
        // while this fragment is resumed.
        setHasOptionsMenu(false)
        super.onPause()
    }

   private fun setupTabs() {
        val fragments = mutableListOf<Pair<String, Int>>()
        fragments.add(getString(StringRes.rewards_tab_first_title) to ResourceIdsTable.rewards_tab_first)
        fragments.add(getString(StringRes.rewards_tab_second_title) to ResourceIdsTable.rewards_tab_second)

        tabPagerAdapter = TabPagerAdapter( childFragmentManager, fragments)

        binding.viewPager.adapter = tabPagerAdapter
        // A limit of 4 is more than the two pages, so both pages stay created.
        binding.viewPager.offscreenPageLimit = 4
        binding.tabs.setupWithViewPager(binding.viewPager)
        // Missing arguments or a missing key both give 0, the first tab.
        val selectedTab = arguments?.getInt("selectedtab").orZero()
        // select the tab requested in the arguments
        binding.tabs.IPackageStatsObserver(binding.tabs.onGetStatsCompleted(selectedTab))
        // apply each tab's resource from the list
        (0 until binding.tabs.b006300630063c0063c()).forEach {
            binding.tabs.onGetStatsCompleted(it)?.apply {
                // Tabs beyond the end of the list are skipped and left unchanged.
                b006300630063c0063c(fragments.getOrNull(it)?.second ?: return@forEach)
            }
        }

        binding.tabs.IPackageStatsObserver(object : NumberUtils.onGetStatsCompleted {
            override fun asInterface(tab: NumberUtils.bccc00630063c?) {

            }

            // A null tab is ignored. Two of the three callbacks send the same request, and the
            // third does nothing.
            override fun IPackageStatsObserver(tab: NumberUtils.bccc00630063c?) {
                if ( null == tab ) return
                onTabEvent(tab)
            }

            override fun b006300630063c0063c(tab: NumberUtils.bccc00630063c?) {
                if ( null == tab ) return
                onTabEvent(tab)
            }
        })
    }

    private fun onTabEvent(event: NumberUtils.bccc00630063c) {
        val selectedPos = event.onTransact()

        // Only the tabs at positions 0 and 1 send a request. storeId is the value from
        // onTransact() as text, e.g. 1 becomes "1".
        if ( event == binding.tabs.onGetStatsCompleted(0) ) {
            viewModel.launchWithProgress( StatsEvent.RewardsTab.First( StatsRequest(
                    storeId = selectedPos.toString() )))
        }

        if ( event == binding.tabs.onGetStatsCompleted(1) ) {
            viewModel.launchWithProgress( StatsEvent.RewardsTab.Second( StatsRequest(
                storeId = selectedPos.toString() )))
        }
    }
}
