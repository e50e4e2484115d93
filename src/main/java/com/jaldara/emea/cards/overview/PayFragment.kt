/*
 * Shows the pay screen. It watches pay state from a view model resolved against the activity's
 * store, fills in balance and title, and builds pager tabs from three flags. It then moves the
 * pager to the tab for the current pay mode. The screen runs at full brightness only while
 * resumed. The parent listener is captured in onCreate, before any click can reach it, and tab
 * selection runs both after each rebuild and on every resume.
 */
package com.jaldara.emea.cards.overview

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.jaldara.emea.cards.PayContainerFragment
import com.jaldara.emea.ui.fragments.GuestFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.uk.R
import common.MainGuestModel
import o.MenuTabModel
import o.PayFragmentBinding
import o.PayFragmentListener
import o.PayMode
import o.PayPagerAdapter
import o.PayViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import java.util.Locale

internal class PayFragment : GuestFragment<MainGuestModel>() {
    override val layoutId: Int = R.layout.pay_fragment

    // View model owned by the host activity, created with this fragment's default extras
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    val viewModel: PayViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = requireActivity().viewModelStore
        resolveViewModel(
            PayViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    private val binding: PayFragmentBinding by viewBinding(PayFragmentBinding::bind)

    private var listener: PayFragmentListener? = null
    private var adapter: PayPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the parent fragment does not implement the listener, so taps on the action
        // icon do nothing.
        listener = parentFragment as? PayFragmentListener
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.payState.observe(viewLifecycleOwner) { (balanceVisible, cardTitle, scanOnly, hasLoyaltyCard, card, payEnabled) ->
            showBalance(balanceVisible, hasLoyaltyCard, cardTitle, card)
            // Balance is refreshed on every emission, but tabs are rebuilt only once all three
            // flags are known.
            if (scanOnly != null && hasLoyaltyCard != null && payEnabled != null) {
                setupTabs(scanOnly, hasLoyaltyCard, payEnabled)
                selectCurrentTab() // update pager
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabs.apply {
            setTabGravity(0)
            setTabMode(1)
        }
    }

    override fun onResume() {
        super.onResume()
        setFullBrightness(true)
        selectCurrentTab()
    }

    override fun onPause() {
        super.onPause()
        setFullBrightness(false)
    }

    private fun setupTabs(showScanOnly: Boolean, hasLoyalty: Boolean, canPay: Boolean) {
        val menuTabModels = mutableListOf<MenuTabModel>()

        // Example: hasLoyalty true, canPay false and showScanOnly true give the list NO_CARDS then
        // SCAN_ONLY. If all three are false, the list is empty.
        if (hasLoyalty && canPay) {
            menuTabModels.add(MenuTabModel.SCAN_AND_PAY)
        }

        if (hasLoyalty && !canPay) {
            menuTabModels.add(MenuTabModel.NO_CARDS)
        }

        if (showScanOnly) {
            menuTabModels.add(MenuTabModel.SCAN_ONLY)
        }

        // Null while no adapter exists yet, so the first call always builds a fresh adapter below.
        val pagerChanged = adapter?.updateTabs(menuTabModels)

        if (pagerChanged == true && binding.pager.adapter != null) {
            // The existing adapter took the tabs and the pager already has it, nothing to rebuild
            return
        }

        // With no attached context the adapter stays null and the pager gets no pages.
        adapter = context?.let {
            PayPagerAdapter(
                it,
                childFragmentManager,
                menuTabModels
            )
        }

        binding.pager.removeAllViews()

        // Child fragments of the old pages are removed synchronously, so none are left attached
        // when the new adapter is installed.
        childFragmentManager.beginTransaction().let { transaction ->
            childFragmentManager.fragments.forEach { fragment -> transaction.remove(fragment) }
            transaction.commitNow()
        }

        binding.pager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.pager)

        // Zero or one tab hides the strip, since there is nothing to switch between.
        binding.tabs.visibility = if (menuTabModels.size <= 1) View.GONE else View.VISIBLE
    }

    private fun selectCurrentTab() {
        selectTab(PayContainerFragment.currentPayMode())
    }

    private fun selectTab(mode: PayMode) {

        // Without an adapter, or for any other mode, the index ends up null or 0 and the pager
        // falls back to the first page.
        val newIndex = when (mode) {
            is PayMode.ScanAndPay -> adapter?.positionOf(MenuTabModel.SCAN_AND_PAY)
            is PayMode.ScanOnly -> adapter?.positionOf(MenuTabModel.SCAN_ONLY)
            is PayMode.NoCards -> adapter?.positionOf(MenuTabModel.NO_CARDS)
            else -> 0
        }

        binding.pager.setCurrentItem(newIndex ?: 0)
    }

    private fun showBalance(
        updateHere: Boolean?,
        updateSearchButton: Boolean?,
        text: String?,
        drawable: Card?
    ) {
        // A false or null flag leaves every view untouched. The action icon is only ever made
        // visible here.
        if (updateHere == true) {
            // The US locale fixes the decimal point to a dot, so a balance of 12.5 shows as
            // "12.50".
            binding.balanceText.text =
                String.format(Locale.US, "%.2f", drawable?.balance)
            binding.titleText.text = text ?: ""

            if (updateSearchButton == true) {
                binding.actionIcon.visibility = View.VISIBLE
                binding.actionIcon.setOnClickListener {
                    listener?.onActionIconClicked()
                }
            }
        }
    }

    private fun setFullBrightness(enable: Boolean) {
        // The attributes are changed and then assigned back to the window, because the new
        // brightness applies only once the attributes are set again.
        activity?.window?.attributes?.apply {
            screenBrightness =
                if (enable) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }.also { activity?.window?.attributes = it }
    }

}
