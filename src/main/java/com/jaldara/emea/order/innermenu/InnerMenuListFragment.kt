/*
 * A screen that shows the contents of one menu category. It reads an OrderMenuViewData from its
 * arguments, set by newInstance, and in onCreate asks MenuViewModel to load that category. The
 * view model's LiveData then drives the screen: menu items fill the RecyclerView, the loading flag
 * switches between the list and a progress bar, and the order state decides whether the toolbar
 * gets its menu. Product, category, back and close actions are passed to the parent fragment's
 * MenuNavigationListener.
 */
package com.jaldara.emea.order.innermenu

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import com.jaldara.emea.ui.fragments.GuestFragment
import kotlin.jvm.JvmStatic
import analytics.AnalyticsEvent
import androidx.core.content.ContextCompat
import app.ScreenTracker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.R
import common.ViewVisibility
import host.FragmentHost
import o.DoublePagerAdapter
import o.FragmentInnerMenuBinding
import shared.MenuCategory
import o.MenuNavigationListener
import o.MenuViewModel
import o.StackedAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment representing a list of Items.
 */

class InnerMenuListFragment : GuestFragment<FragmentHost>(), DoublePagerAdapter.OnProductClickListener,
    StackedAdapter.OnCategoryClickListener, Toolbar.OnMenuItemClickListener {
    protected val viewModel: MenuViewModel by viewModel()
    override fun provideViewModel() = viewModel

    /**
     * Read once in onCreate. If the arguments carry no entry, it stays null, and loading falls
     * back to id 0 and MenuCategory.UNKNOWN.
     */
    private var menuData: OrderMenuViewData? = null
    /**
     * Found in onAttach. If the parent fragment does not implement MenuNavigationListener, it
     * stays null and every navigation action does nothing.
     */
    private var navigationListener: MenuNavigationListener? = null
    override val layoutId: Int = R.layout.fragment_inner_menu
    override fun observeLiveData() {
        super.observeLiveData()
        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // even if the fragment lives on.
            menuItems.observe(
                viewLifecycleOwner,
                Observer { menuList ->
                    this@InnerMenuListFragment.showMenu(menuList)
                },
            )
            // The two calls use opposite conditions, so only one of the list or the progress bar
            // is visible at a time.
            loading.observe(
                viewLifecycleOwner,
                Observer { isLoading ->
                    ViewVisibility.visibleIf(binding.recyclerView) { !isLoading }
                    ViewVisibility.visibleIf(binding.progressBar) { isLoading }
                },
            )
            orderState.observe(
                viewLifecycleOwner,
                Observer { state ->
                    binding.toolbar.menu.clear()
                    if (state.basket.store != null) {
                        binding.toolbar.inflateMenu(R.menu.menu_inner_menu)
                    }
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes.
        @Suppress("DEPRECATION")
        menuData = arguments?.getParcelable("arg_inner_menu") as OrderMenuViewData?
        with(viewModel) {
            loadMenu(
                menuData?.id?.value ?: 0L,
                menuData?.menuType ?: MenuCategory.UNKNOWN,
            )
        }
        trackScreenView(menuData)
    }

    private fun trackScreenView(orderMenuViewData: OrderMenuViewData?) {
        ScreenTracker.trackScreen(this, null, javaClass)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, setItems redraws without change animations.
        binding.recyclerView.itemAnimator = null
        with(binding.toolbar) {
            // titleLazy reads menuData, so this only works after onCreate has run.
            title = this@InnerMenuListFragment.title()
            setOnMenuItemClickListener(this@InnerMenuListFragment)
            // With no context there is no icon, but the back click listener is still set.
            navigationIcon = this@InnerMenuListFragment.context?.let {
                ContextCompat.getDrawable(it, R.drawable.ic_arrow_back)
            }
            setNavigationOnClickListener { navigationListener?.onBackClicked() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = parentFragment as? MenuNavigationListener
    }

    /**
     * Built once on first use. For example, name "Drinks" with quantity 12 gives "Drinks (12)". A
     * null menuData gives "null (null)".
     */
    private val titleLazy by lazy {
        "${menuData?.name?.text} (${menuData?.getQuantity()})"
    }

    private fun title(): String = titleLazy
    val binding: FragmentInnerMenuBinding by viewBinding(FragmentInnerMenuBinding::bind)

    /**
     * An empty list returns early and leaves the adapter's current items on screen.
     */
    private fun showMenu(menuList: List<OrderMenuViewData>) {
        (menuList.takeIf { it.isNotEmpty() } ?: return).let {
            // A single category that has products is shown as a two-column product grid
            if (it.size == 1 && it.first().products?.isNotEmpty() == true) {
                // The adapter is reused while the list keeps the same shape. A switch between grid
                // and stacked shapes creates and attaches a new adapter with its matching layout
                // manager.
                val separationAdapter = binding.recyclerView.adapter as? DoublePagerAdapter
                    ?: DoublePagerAdapter().apply {
                        binding.recyclerView.setAdapter(this)
                        binding.recyclerView.layoutManager =
                            GridLayoutManager(context, 2)
                        setOnProductClickListener(this@InnerMenuListFragment)
                    }
                // Only the products of the single category are shown, not the category itself.
                it[0].products?.let(separationAdapter::setItems)
            } else {
                val stackedAdapter = binding.recyclerView.adapter as? StackedAdapter
                    ?: StackedAdapter().apply {
                        binding.recyclerView.setAdapter(this)
                        binding.recyclerView.layoutManager =
                            LinearLayoutManager(context)
                        setOnCategoryClickListener(this@InnerMenuListFragment)
                        // Each category row previews up to three products.
                        setPreviewProductCount(3)
                        setOnProductClickListener(this@InnerMenuListFragment)
                    }
                stackedAdapter.setItems(it)
            }
        }
    }

    override fun onProductClicked(item: OrderMenuProduct) {
        navigationListener?.openProduct(item.menuId)
    }

    override fun onCategoryClicked(item: OrderMenuViewData) {
        // The analytics event is sent even when there is no navigationListener.
        viewModel.trackEvent(AnalyticsEvent.Order.Menu.CategorySelected)
        navigationListener?.openCategory(item)
    }

    override fun onCategoryBound(item: OrderMenuViewData) {

    }

    companion object {
        @JvmStatic
        fun newInstance(menuViewData: OrderMenuViewData) = InnerMenuListFragment().apply {
            arguments = Bundle().apply {
                // Uses the same key that onCreate reads.
                putParcelable("arg_inner_menu", menuViewData)
            }
        }
    }

    /**
     * Returns true only for action_close, which consumes the click. Any other item returns false.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.action_close -> {
                navigationListener?.closeMenu()
                true
            }
            else -> {
                false
            }
        }
}
