/*
 * Shows the order screen as a toolbar over tabs backed by a ViewPager, all driven by the
 * activity-scoped OrderViewModel. The toolbar menu is rebuilt from each orderState emission. The
 * tabs are built only after a feature-flag lookup returns and the fragment is resumed. Until then
 * tabsPager is null, so tab selection and resume tracking do nothing. Each resume and each tab
 * selection refreshes the view model or sends an analytics event for the shown category, plus a
 * screen-tracking call.
 */
package com.jaldara.emea.order

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsEvent
import app.BaseViewModel
import app.ScreenTracker
import com.google.android.material.tabs.TabLayout
import core.OrderMenuCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.databinding.FragmentOrderBinding
import com.jaldara.emea.ui.fragments.GuestFragment
import com.jaldara.emea.ui.widgets.bottomsheetmenu.BottomSheetMenu
import host.FragmentHost
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import shared.AppFeature as FeatureFlag
import o.StoreActionListener
import o.OrderTabsPagerAdapter
import shared.MenuCategory as OrderTab
import shared.OrderViewModel
import shared.R
import shared.TranslationsRepository

class OrderFragment : GuestFragment<FragmentHost>(),
    BottomSheetMenu.OnItemSelectedListener,
    Toolbar.OnMenuItemClickListener,
    TabLayout.OnTabSelectedListener {

    /**
     * Scoped to the activity, so other fragments in that activity share this instance;
     * provideViewModel hands the same object to the base class.
     */
    protected val activityViewModel: OrderViewModel by activityViewModel()
    val binding by viewBinding(FragmentOrderBinding::bind)
    private val translationsRepo: TranslationsRepository by inject()
    /**
     * Stays null until setupTabs runs; selectTabAt treats a missing adapter as no selection.
     */
    private var tabsPager: OrderTabsPagerAdapter? = null
    private var storeActionListener: StoreActionListener? = null

    override val layoutId: Int
        get() = R.layout.fragment_order

    override fun provideViewModel(): BaseViewModel = activityViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // storeActionListener is only set when the parent implements StoreActionListener; otherwise the store
        // action does nothing.
        parentFragment ?: return
        if (parentFragment is StoreActionListener) {
            storeActionListener = parentFragment as StoreActionListener
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Each emission clears the menu before it may re-inflate, so items never pile up across
        // emissions; with no nearby store the toolbar menu stays empty.
        activityViewModel.orderState
            .observe(viewLifecycleOwner) { state ->
                binding.toolbar.menu.clear()
                // The store menu is only offered when a nearby store is known
                state.storeState.nearbyStore?.let {
                    binding.toolbar.inflateMenu(R.menu.menu_order)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateProgressDialog()
        binding.toolbar.setOnMenuItemClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        activityViewModel.refresh()
        // Re-sends the current tab's analytics on every resume; before any tab exists the position
        // is -1, which selectTabAt ignores.
        selectTabAt(binding.tabLayout.selectedTabPosition)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_store -> {
                // The click is consumed even when no listener was found in onAttach.
                storeActionListener?.onStoreActionClicked()
                true
            }
            // Forwarded only when the parent implements OrderMenuCallbacks; otherwise it is still
            // consumed with no effect.
            R.id.action_search -> {
                (parentFragment as? OrderMenuCallbacks)?.onSearchClicked()
                true
            }
            else -> false
        }
    }

    private fun updateProgressDialog() {
        activityViewModel.checkFeature(FeatureFlag.DISABLE_PREV_ORDERS) { disablePrevOrders ->
            // Tabs are built on the UI thread once the fragment is resumed
            lifecycleScope.launch {
                lifecycle.withResumed {
                    activity?.runOnUiThread {
                        // The posted block can run after the fragment has left RESUMED or the
                        // coroutine was cancelled, so both are checked again before touching the
                        // binding.
                        if (isActive && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            setupTabs(disablePrevOrders)
                        }
                    }
                }
            }
        }
    }

    private fun setupTabs(disablePrevOrders: Boolean) {
        // Tab positions follow this list order, and labels must keep the same order. Favourites is
        // appended last, giving MENU 0, FEATURED 1, PREVIOUS 2 and FAVORITES 3.
        val tabList = mutableListOf(OrderTab.MENU, OrderTab.FEATURED, OrderTab.PREVIOUS)
        val labels = mutableListOf(
                getString(R.string.order_tab_menu) to R.id.tab_menu,
                getString(R.string.order_tab_featured) to R.id.tab_featured,
                getString(R.string.order_tab_previous) to R.id.tab_previous
            )
        if (translationsRepo.isFavoritesEnabled()) {
            tabList.add(OrderTab.FAVORITES)
            labels.add(getString(R.string.order_tab_favorites) to R.id.tab_favorites)
        }
        tabsPager = OrderTabsPagerAdapter(childFragmentManager, tabList, labels, disablePrevOrders)
        binding.viewPager.adapter = tabsPager
        // With favourites there are four tabs, so a limit of 4 keeps every page alive.
        binding.viewPager.offscreenPageLimit = 4
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // setupWithViewPager recreates the tabs from the adapter, so the ids are set afterwards.
        // Tab i takes the id of labels[i], and getOrNull skips any tab beyond the label list.
        for (i in 0 until binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                labels.getOrNull(i)?.let {
                    tab.id = it.second
                }
            }
        }
    }

    fun selectDefaultTab() {
        binding.tabLayout.selectTab(
            binding.tabLayout.getTabAt(2)
        )
    }

    fun scheduleDelayedUpdate() {
        // Waits 100 ms before selecting; if the tabs are still not built by then, getTabAt gives
        // null.
        binding.tabLayout.postDelayed(
            { selectDefaultTab() }, 100
        )
    }

    /** The menus, favourites and previous orders again (the order's store may have changed). */
    fun refresh() = activityViewModel.refresh()

    override fun onItemSelected(groupId: Int, itemId: Int) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectTabAt(tab?.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    private fun selectTabAt(position: Int?) {
        // TabLayout reports -1 when no tab is selected.
        if (position == null || position == -1) return
        val item = tabsPager?.getCategory(position)
        if (item != null) {
            selectItem(item)
        }
    }

    private fun selectItem(item: OrderTab) {
        val section = when (item) {
            OrderTab.MENU -> AnalyticsEvent.Order.Tab.Menu
            OrderTab.FAVORITES -> AnalyticsEvent.Order.Tab.Favorites
            OrderTab.PREVIOUS -> AnalyticsEvent.Order.Tab.Previous
            OrderTab.FEATURED -> {
                AnalyticsEvent.Order.Tab.Featured
            }
            else -> null
        }
        section?.let {
            activityViewModel.trackEvent(it)
        }
        ScreenTracker.trackScreen(this, null, javaClass)
    }

}
