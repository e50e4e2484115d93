/*
 * Shows one order-menu tab in a RecyclerView: favourites, previous orders, or the items of a menu
 * category, chosen by a category name passed in the arguments. newInstance stores that name and a
 * flag, and onViewCreated reads them back to set up listeners, then the adapter, then the
 * view-model streams to observe. Lists come from OrderMenuViewModel (favourites, previous orders)
 * and from the parent-scoped MenuViewModel (menu items, loading). Adapter clicks come back through
 * the listener methods, which either call the view model or pass navigation to the grandparent
 * OrderMenuHost.
 */
package com.jaldara.emea.order

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.R
import com.jaldara.emea.databinding.FragmentOrderMenuListBinding
import com.jaldara.emea.order.previous.OrderReceiptActivity
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import com.jaldara.emea.ui.fragments.BaseFragment
import analytics.AnalyticsEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import app.AppLogger
import by.kirich1409.viewbindingdelegate.viewBinding
import common.AuthAction
import common.AuthNavigation
import common.AuthResultCallback
import common.FavouritesAdapter
import common.MenuAdapter
import shared.MenuCategory
import o.MenuViewModel
import common.OrderConfig
import common.OrderMenuHost
import common.OrderMenuViewModel
import common.PreviousOrdersAdapter
import common.ProductItem
import common.ViewVisibility
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderMenuOverviewFragment : BaseFragment(), MenuAdapter.Listener,
    FavouritesAdapter.Listener, ProductItem.Listener, PreviousOrdersAdapter.Listener {
    /**
     * Created in onViewCreated because its flags depend on the arguments and on orderConfig, so it
     * is null before the first view exists.
     */
    private var previousOrdersAdapter: PreviousOrdersAdapter? = null
    /**
     * Null when the grandparent fragment is not an OrderMenuHost; every navigation call then does
     * nothing.
     */
    private var host: OrderMenuHost? = null
    /**
     * Stays null until onViewCreated registers it, so launchAuth does nothing before then.
     */
    private var authLauncher: ActivityResultLauncher<AuthAction?>? = null

    private val orderConfig: OrderConfig by inject()

    private val menuAdapter by lazy { MenuAdapter() }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val favouritesAdapter by lazy { FavouritesAdapter(requireContext()) }

    protected val viewModel: OrderMenuViewModel by viewModel()

    /** Shared with the parent fragment. */
    private val menuViewModel: MenuViewModel by viewModel(ownerProducer = { requireParentFragment() })

    /** View binding of the order menu list layout. */
    val binding by viewBinding(FragmentOrderMenuListBinding::bind)

    override fun provideViewModel() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks two levels up, not at the direct parent, which instead owns the shared
        // MenuViewModel.
        host = (parentFragment?.parentFragment as? OrderMenuHost)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_menu_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered again for each new view; onViewCreated runs before the fragment is started,
        // which is in time for the result registry.
        authLauncher = registerForActivityResult(
            AuthNavigation.resultContract(),
            AuthResultCallback()
        )
        // A missing argument gives a null category, which falls into the menu-adapter branches
        // below but observes no menu items.
        val category = arguments?.getString(MODEL)?.let { MenuCategory.valueOf(it) }
        val disablePrevOrder = arguments?.getBoolean(DISABLE_PREV_ORDER) ?: false
        // The second flag is the inverse of the argument, so DisablePrevOrder=true passes false
        // here.
        previousOrdersAdapter = PreviousOrdersAdapter(orderConfig.isReorderEnabled(), !disablePrevOrder, orderConfig.isCustomiseEnabled()).apply {
            setListener(this@OrderMenuOverviewFragment)
        }

        // Listeners and the favourites divider are set before setupAdapter attaches the adapter to
        // the RecyclerView.
        setupListeners(category)
        setupAdapter(category)
        binding.apply {
            signInButton.setOnClickListener { launchAuth(AuthAction.SIGN_IN) }
            signUpButton.setOnClickListener { launchAuth(AuthAction.SIGN_UP) }
            actionButton.setOnClickListener { host?.onEmptyStateActionClicked() }
        }
        showCategory(category, disablePrevOrder)
    }

    override fun onResume() {
        super.onResume()
        // Previous orders are not refreshed on resume; any other parsed category is. Without a
        // category argument, only viewModel.onResume runs.
        arguments?.getString(MODEL)?.let { MenuCategory.valueOf(it) }?.also { category ->
            if (category != MenuCategory.PREVIOUS) {
                viewModel.refresh()
            }
        }
        viewModel.onResume()
    }

    private fun showCategory(category: MenuCategory?, disablePrevOrder: Boolean) {
        val container = binding.promptContainer

        when (category) {
            MenuCategory.FAVORITES -> {
                ViewVisibility.gone(container)
                observeFavourites()
            }
            MenuCategory.PREVIOUS -> {
                // The prompt shows only on the previous-orders tab, and only when previous orders
                // are disabled.
                ViewVisibility.visibleIf(container) { disablePrevOrder }
                observePreviousOrders()
            }
            else -> {
                ViewVisibility.gone(container)
                if (category != null) {
                    // menuItems is keyed by category on the parent-scoped view model, so sibling
                    // tabs share its loading state but each observes its own list.
                    menuViewModel.menuItems(category).observe(viewLifecycleOwner) { items ->
                        showMenuItems(items)
                    }
                }
            }
        }

        // Only the MENU and FEATURED tabs hide their list while loading. The progress bar follows
        // loading on every tab, and on the previous-orders tab previousOrdersLoading drives the
        // same bar as well.
        menuViewModel.loading.observe(viewLifecycleOwner) { loading: Boolean ->
            val currentCategory = arguments?.getString(MODEL)?.let { MenuCategory.valueOf(it) }
            if (listOf(MenuCategory.MENU, MenuCategory.FEATURED).contains(currentCategory)) {
                ViewVisibility.visibleIf(binding.recyclerView) { !loading }
            }
            ViewVisibility.visibleIf(binding.progressBar) { loading }
        }
        viewModel.sessionActive.observe(viewLifecycleOwner) { }
    }

    private fun observePreviousOrders() {
        // Shown up front, then set by showPreviousOrders once the first list arrives.
        binding.previousOrdersEmptyView.visibility = View.VISIBLE
        viewModel.previousOrders.observe(viewLifecycleOwner) { orders ->
            showPreviousOrders(orders)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and starts again on the next resume,
            // so loading changes emitted while paused are not applied then.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.previousOrdersLoading.collect { loading ->
                    ViewVisibility.visibleIf(binding.progressBar) { loading }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.reorderErrors.collect { message -> AppLogger.debug(message) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Any favourite update rebinds every row, since the event carries no position.
                viewModel.favouriteUpdates.collect { previousOrdersAdapter?.notifyDataSetChanged() }
            }
        }
    }

    private fun observeFavourites() {
        viewModel.favourites.observe(viewLifecycleOwner) { favourites ->
            showFavourites(favourites)
        }
    }

    private fun setupAdapter(category: MenuCategory?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = when (category) {
                MenuCategory.FAVORITES -> favouritesAdapter
                MenuCategory.PREVIOUS -> previousOrdersAdapter
                else -> menuAdapter
            }
        }
    }

    private fun setupListeners(category: MenuCategory?) {
        when (category) {
            MenuCategory.FAVORITES -> {
                favouritesAdapter.setListener(this)
                // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
                // LinearLayoutManager set in setupAdapter.
                val divider = DividerItemDecoration(binding.recyclerView.context, 1)
                val drawable = ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.list_divider)
                divider.setDrawable(drawable!!)
                binding.recyclerView.addItemDecoration(divider)
            }
            // The previous-orders adapter gets its listener where it is created in onViewCreated.
            MenuCategory.PREVIOUS -> Unit
            else -> {
                menuAdapter.setListener(this)
                menuAdapter.setProductListener(this)
                // Featured items use display mode 3, every other category mode 1.
                menuAdapter.setDisplayMode(if (category == MenuCategory.FEATURED) 3 else 1)
            }
        }
    }

    internal fun showMenuItems(items: List<OrderMenuViewData>) {
        // The empty view and the list are updated together, so an empty list shows the menu empty
        // view.
        ViewVisibility.visibleIf(binding.menuEmptyView) { items.isEmpty() }
        menuAdapter.setItems(items)
    }

    private fun showFavourites(list: List<FavouriteProductViewData>) {
        binding.favouritesEmptyView.apply {
            visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            favouritesAdapter.setItems(list)
        }
    }

    private fun showPreviousOrders(orders: List<PreviousOrderViewData>) {
        binding.previousOrdersEmptyView.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
        // The list jumps back to the top only when setOrders reports true.
        if (previousOrdersAdapter?.setOrders(orders) == true) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onFeaturedItemClicked(item: OrderMenuViewData) {
        // Only featured clicks send the category analytics event; plain menu clicks skip it.
        viewModel.trackEvent(AnalyticsEvent.Order.Menu.CategoryClicked)
        host?.openMenuCategory(item)
    }

    override fun onMenuItemClicked(item: OrderMenuViewData) {
        host?.openMenuCategory(item)
    }

    override fun onFavouriteClicked(favourite: FavouriteProductViewData) {
        // A favourite without an id opens nothing and logs nothing, unlike a delete, which logs.
        favourite.favouriteId?.let { id -> host?.openFavourite(id) }
    }

    override fun onFavouriteDeleteClicked(favourite: FavouriteProductViewData) {
        val id = favourite.favouriteId
        if (id != null) {
            viewModel.deleteFavourite(id)
        } else {
            AppLogger.debug("favourite id null")
        }
    }

    override fun onFavouriteAddClicked(favourite: FavouriteProductViewData) {
        viewModel.addFavouriteToOrder(favourite)
    }

    override fun onProductClicked(product: OrderMenuProduct) {
        host?.openProduct(product.menuId)
    }

    fun launchAuth(action: AuthAction?) {
        authLauncher?.launch(action)
    }

    /** Opens turn-by-turn navigation to the store of a previous order. */
    override fun onStoreNavigationClicked(location: PreviousOrderViewData.ReceiptStoreViewData) {
        // For example, latitude 51.5 and longitude -0.12 give google.navigation:q=51.5,-0.12.
        val uri = Uri.parse("google.navigation:q=" + location.latitude + "," + location.longitude)
        try {
            // The action string equals Intent.ACTION_VIEW; the catch keeps a device without a
            // navigation app from crashing.
            startActivity(Intent("android.intent.action.VIEW").apply { data = uri })
        } catch (e: ActivityNotFoundException) {
            AppLogger.debug("no activity for store navigation")
        }
    }

    override fun onReceiptClicked(data: String) {
        val intent = Intent(context, OrderReceiptActivity::class.java)
        // The receipt screen gets the raw string under the extra key "data".
        intent.putExtra("data", data)
        startActivity(intent)
    }

    override fun onAddToOrderClicked(product: PreviousOrderViewData.ReceiptProductViewData) {
        viewModel.addReceiptProduct(product)
    }

    override fun onCustomiseClicked(product: PreviousOrderViewData.ReceiptProductViewData) {
        // Runs in the fragment's scope, not the view's, so the suspend call can finish after the
        // view is gone; a null result opens nothing.
        lifecycleScope.launch {
            val customised = viewModel.customiseReceiptProduct(product)
            if (customised != null) {
                host?.openCustomisedProduct(customised)
            }
        }
    }

    override fun onReceiptProductFavouriteClicked(product: PreviousOrderViewData.ReceiptProductViewData) {
        viewModel.favouriteReceiptProduct(product)
    }

    override fun onLoadMoreClicked() {
        viewModel.loadPreviousOrders(true)
    }

    companion object {
        /**
         * The category is stored by its toString and read back with MenuCategory.valueOf in three
         * places, so these two must stay in step.
         */
        fun newInstance(category: MenuCategory, disablePreviousOrders: Boolean): OrderMenuOverviewFragment {
            val fragment = OrderMenuOverviewFragment()
            val args = Bundle()
            category.apply {
                args.putString(MODEL, toString())
                args.putBoolean(DISABLE_PREV_ORDER, disablePreviousOrders)
            }
            fragment.arguments = args
            return fragment
        }

        private const val MODEL = "Model"
        private const val DISABLE_PREV_ORDER = "DisablePrevOrder"
    }
}
