/*
 * Hosts the ordering flow. On view creation it places an OrderFragment in the content container,
 * which inner menu lists later replace. It routes menu, search, product and store callbacks to
 * child fragments, the product details launcher or the store picker. The Koin-provided
 * OrderContainerViewModel also serves as the store-picking view model, so store selection changes
 * from the base class decide whether the search menu is shown. Back handling defers to the base
 * class first and then pops the child back stack.
 */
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
import analytics.AnalyticsEvent
import app.ProductDetailContract
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductId
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import core.OrderContainerViewModel
import core.OrderMenuCallbacks
import core.ProductDetailsArgs
import host.FragmentHost
import o.StoreActionListener
import o.PickStoreViewModel
import o.SelectionType
import o.StoreSelection
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderContainerFragment :
    PickStoreFragment<FragmentHost>(),
    OrderMenuCallbacks, StoreActionListener {

    /**
     * The base class reads store state through this property, so a single view model instance
     * serves both store picking and order tracking.
     */
    override val pickStoreViewModel: PickStoreViewModel
        get() = viewModel

    protected val viewModel: OrderContainerViewModel by viewModel()

    private val binding by viewBinding(FragmentOrderContainerBinding::bind)

    override fun provideViewModel() = viewModel

    override val layoutId: Int =
        R.layout.fragment_order_container

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showFragment(
            OrderFragment(),
            R.id.order_content_container,
            false
        )
    }

    override fun onResume() {
        super.onResume()

        // onScreenResumed runs on every resume, whether or not an activity is attached at this
        // point.
        val activity = activity

        if (activity == null) {
            viewModel.onScreenResumed()
            return
        }

        viewModel.onScreenResumed()
    }

    override fun onStoreSelectionChanged(selection: StoreSelection) {
        super.onStoreSelectionChanged(selection)

        // The search action appears only once the selection is CONFIRMED; any other selection type
        // turns the options menu off.
        setHasOptionsMenu(selection.type == SelectionType.CONFIRMED)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_order_container, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        // The search menu item takes the same path as the search callback, so both record the
        // analytics event and open the search screen.
        if (item.itemId == R.id.action_search) {
            onSearchClicked()
            return true
        }
        @Suppress("DEPRECATION")
        return super.onOptionsItemSelected(item)
    }

    override fun handleBackPressed(): Boolean {
        // The result is true when the base class consumed the press or a child entry was popped,
        // and false when neither happened.
        var handled = super.handleBackPressed()

        // The child back stack is popped only when the base class did not consume the back press
        if (!handled && childFragmentManager.backStackEntryCount > 0) {
            handled = true

            // FragmentManager pops asynchronously, so the entry is removed when pending
            // transactions run, not before this method returns.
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

        // The search screen is shown through the child fragment manager under a fixed tag.
        MenuSearchFragment.newInstance()
            .show(childFragmentManager, "tag_menu_search_fragment")
    }

    override fun onProductNumberSelected(numberOfOrder: Long) {
        // With no launcher available, the selection is dropped and no analytics event is recorded;
        // otherwise the event is tracked before launching.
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
        // Same flow as the number path, keyed by product name instead.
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

    override fun onFavouriteSelected(favouriteId: FavouriteProductId) {
        // Unlike the other product paths, this launches without tracking an analytics event and
        // builds its input from the favourite's raw value.
        productDetailsLauncher()?.launch(ProductDetailContract.forFavourite(favouriteId.value))
    }

    override fun onBackClicked() {
        // The handled flag returned by handleBackPressed is ignored here.
        handleBackPressed()
    }

    override fun onStoreActionClicked() {
        openStorePicker()
    }

    fun navigateBackIfNeeded() {
        // Back is triggered only while the launcher reports itself active; otherwise the call does
        // nothing.
        if (withLauncher().isActive()) {
            setBackPressed()
        }
    }
}
