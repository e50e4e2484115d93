package com.jaldara.emea.cards.overview

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.jaldara.emea.cards.PayContainerFragment
import com.jaldara.emea.ui.fragments.GuestFragment
import o.ActivityUtils
import o.GiftCardWalletObject
import o.IStreetViewPanoramaFragmentDelegate
import o.MenuTabModel
import o.Nullables
import o.PayFragmentBinding
import o.PayFragmentListener
import o.PayMode
import o.PayPagerAdapter
import o.PayViewModel
import o.R
import o.SupportMapFragment
import o.ViewHelper
import o.ViewVisibility
import o.getComponentScope
import o.onClick
import o.resolveViewModel
import o.show
import o.viewBinding
import java.util.Locale

internal class PayFragment : GuestFragment<GiftCardWalletObject>() {
    override val pageId: Int = R.layout.pay_fragment

    // View model owned by the host activity, created with this fragment's default extras
    override val viewModel: PayViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = requireActivity().viewModelStore
        resolveViewModel(
            PayViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getComponentScope(),
            parameters = null
        )
    }
    private val binding: PayFragmentBinding by viewBinding { fragment ->
        PayFragmentBinding.bind(fragment.requireView())
    }

    private var pattern: PayFragmentListener? = null
    private var adapter: PayPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the parent does not implement the listener, action icon clicks do nothing.
        pattern = parentFragment as? PayFragmentListener
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.payState.observe(viewLifecycleOwner) { (balanceVisible, cardTitle, scanOnly, hasLoyaltyCard, card, payEnabled) ->
            showBalance(balanceVisible, hasLoyaltyCard, cardTitle, card)
            Nullables.safeLet(
                scanOnly,
                hasLoyaltyCard,
                payEnabled
            ) { showScanOnly, hasLoyalty, canPay ->
                setupTabs(showScanOnly, hasLoyalty, canPay)
                // The pay mode is applied again after the tabs are rebuilt, so the pager shows the
                // right page.
                selectCurrentTab() // update pager
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewHelper.prepare(binding.titleText)

        binding.tabs.apply {
            // In the Material TabLayout, 0 is GRAVITY_FILL and 1 is MODE_FIXED: tabs share the
            // full width.
            setTabGravity(0)
            setTabMode(1)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { ActivityUtils.prepare(it) }
        setFullBrightness(true)
        selectCurrentTab()
    }

    override fun onPause() {
        super.onPause()
        setFullBrightness(false)
    }

    private fun setupTabs(showScanOnly: Boolean, hasLoyalty: Boolean, canPay: Boolean) {
        val menuTabModels = mutableListOf<MenuTabModel>()

        // SCAN_AND_PAY and NO_CARDS both need a loyalty card and are split by canPay, so at most
        // one of them is added. Without a loyalty card or scan-only, the list stays empty.
        if (hasLoyalty && canPay) {
            menuTabModels.add(MenuTabModel.SCAN_AND_PAY)
        }

        if (hasLoyalty && !canPay) {
            menuTabModels.add(MenuTabModel.NO_CARDS)
        }

        // Scan-only always comes after the loyalty tab, so tab positions follow this order.
        if (showScanOnly) {
            menuTabModels.add(MenuTabModel.SCAN_ONLY)
        }

        val pagerChanged = adapter?.updateTabs(menuTabModels)

        if (IStreetViewPanoramaFragmentDelegate.`IPackageStatsObserver$Stub`(pagerChanged) && binding.pager.adapter != null) {
            // The existing adapter took the tabs and the pager already has it, nothing to rebuild
            return
        }

        // With no context the adapter becomes null, and the pager is left without one.
        adapter = context?.let {
            PayPagerAdapter(
                it,
                childFragmentManager,
                menuTabModels
            )
        }

        // Pages and child fragments from the previous tab list are cleared before the new adapter
        // is set, so old pages are not kept under the new tabs.
        binding.pager.removeAllViews()

        childFragmentManager.IPackageStatsObserver().let { ts ->
            childFragmentManager.newArray().forEach { fragment -> ts.remove(fragment) }
            ts.commit()
        }

        binding.pager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.pager)

        // A single tab or none needs no tab strip.
        binding.tabs.let { tabs -> ViewVisibility.hideIf(tabs) { menuTabModels.size <= 1 } }
    }

    private fun selectCurrentTab() {
        selectTab(PayContainerFragment.currentPayMode())
    }

    private fun selectTab(arg: PayMode) {

        val newIndex = when (arg) {
            is PayMode.ScanAndPay -> adapter?.positionOf(MenuTabModel.SCAN_AND_PAY)
            is PayMode.ScanOnly -> adapter?.positionOf(MenuTabModel.SCAN_ONLY)
            is PayMode.NoCards -> adapter?.positionOf(MenuTabModel.NO_CARDS)
            else -> 0
        }

        // If the adapter is missing or the mode has no tab, the first page is shown.
        binding.pager.setCurrentItem(newIndex ?: 0)
    }

    private fun showBalance(
        updateHere: Boolean?,
        updateSearchButton: Boolean?,
        text: String?,
        drawable: SupportMapFragment?
    ) {
        if (IStreetViewPanoramaFragmentDelegate.`IPackageStatsObserver$Stub`(updateHere)) {
            // Locale.US keeps "." as the decimal separator on every device, so 12.5 shows as
            // "12.50".
            binding.balanceText.text =
                String.format(Locale.US, "%.2f", drawable?.bcc00630063c0063())
            binding.titleText.text = text ?: ""

            if (IStreetViewPanoramaFragmentDelegate.`IPackageStatsObserver$Stub`(updateSearchButton)) {
                binding.actionIcon.show()
                binding.actionIcon.onClick {
                    pattern?.onActionIconClicked()
                }
            }
        }
    }

    private fun setFullBrightness(enable: Boolean) {
        activity?.window?.attributes?.apply {
            // The edited attributes take effect only once they are assigned back to the window.
            // Paused screens drop the override.
            screenBrightness =
                if (enable) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }.also { activity?.window?.attributes = it }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        (childFragment as? GuestFragment<*>)?.applyGuestState(guestState())
    }
}
