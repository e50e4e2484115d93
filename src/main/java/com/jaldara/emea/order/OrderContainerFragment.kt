package com.jaldara.emea.order

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.jaldara.emea.R
import com.jaldara.emea.databinding.FragmentOrderContainerBinding
import com.jaldara.emea.order.innermenu.InnerMenuListFragment
import com.jaldara.emea.order.revieworder.PickStoreFragment
import com.jaldara.emea.order.search.MenuSearchFragment
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import core.ActivityHelper
import core.AnalyticsEvent
import core.OrderContainerState
import core.OrderContainerViewModel
import core.OrderMenuCallbacks
import core.PickStoreViewModel
import core.ProductDetailsArgs
import core.StoreSelection
import core.StoreSelectionStatus
import core.ViewBindingDelegates
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderContainerFragment :
    PickStoreFragment<OrderContainerState>(),
    OrderMenuCallbacks {

    /**
     * The base class gets the same view model instance, so store picking and this screen share one
     * state.
     */
    override val pickStoreViewModel: PickStoreViewModel
        get() = viewModel

    protected val viewModel: OrderContainerViewModel by viewModel()

    private val binding by ViewBindingDelegates.viewBinding(this) { fragment ->
        FragmentOrderContainerBinding.bind(fragment.requireView())
    }

    override val layoutId: Int =
        R.layout.fragment_order_container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first order screen fills the container when the view is created; later menus are
        // shown into the same container.
        showFragment(
            OrderFragment(),
            R.id.order_content_container,
            false
        )
    }

    override fun onResume() {
        super.onResume()

        val activity = activity

        // With no attached activity, the helper update is skipped but the resume is still
        // reported.
        if (activity == null) {
            viewModel.onScreenResumed()
            return
        }

        // The helper is updated before the view model hears of the resume.
        ActivityHelper.update(activity)

        viewModel.onScreenResumed()
    }

    override fun onStoreSelectionChanged(selection: StoreSelection) {
        super.onStoreSelectionChanged(selection)

        // The options menu shows only once the store selection is confirmed, and is re-checked on
        // every selection change.
        setHasOptionsMenu(selection.status() == StoreSelectionStatus.CONFIRMED)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_container, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun handleBackPressed(): Boolean {
        // Back counts as handled if the base class consumed it or a child entry exists; only
        // otherwise does it go further.
        var handled = super.handleBackPressed()

        // The child back stack is popped whenever the back press counts as handled here
        if (handled || childFragmentManager.backStackEntryCount > 0) {
            handled = true

            childFragmentManager.popBackStack()
        }

        return handled
    }

    override fun onMenuSelected(data: OrderMenuViewData) {
        showFragment(
            InnerMenuListFragment.newInstance(data),
            R.id.order_content_container
        )
    }

    override fun onSearchClicked() {
        viewModel.trackEvent(
            AnalyticsEvent.Order.Menu.SearchOpened)

        MenuSearchFragment.newInstance()
            .show(childFragmentManager, "tag_menu_search_fragment")
    }

    override fun onProductNumberSelected(numberOfOrder: Long) {
        // With no launcher, nothing is tracked or launched; the event is logged only right before
        // a launch.
        productDetailsLauncher()?.let { launcher ->
            val bundle =
                ProductDetailsArgs
                    .fromNumber(numberOfOrder)

            viewModel.trackEvent(
                AnalyticsEvent.Order.Menu.ProductDetailsOpened)

            launcher.launch(bundle)
        }
    }

    override fun onProductNameSelected(name: String) {
        productDetailsLauncher()?.let { launcher ->
            val bundle = ProductDetailsArgs
                .fromName(name)

            viewModel.trackEvent(
                    AnalyticsEvent.Order.Menu.ProductDetailsOpened)

            launcher.launch(bundle)
        }
    }

    override fun onCustomisedProductSelected(item: CustomisedProduct) {
        productDetailsLauncher()?.let { launcher ->
            val bundle = ProductDetailsArgs
                .fromProduct(item)

            viewModel.trackEvent(
                AnalyticsEvent.Order.Menu.ProductDetailsOpened)

            launcher.launch(bundle)
        }
    }

    override fun onCloseRequested() {
        close()
    }

    fun navigateBackIfNeeded() {
        // Back is triggered only while the launcher is active.
        if (withLauncher().isActive()) {
            setBackPressed()
        }
    }
}
