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
import o.AnalyticsEvent
import o.AnalyticsExtensions
import o.BundleUtils
import o.DoublePagerAdapter
import o.FragmentInnerMenuBinding
import o.FragmentViewBindings
import o.MenuCategory
import o.MenuNavigationListener
import o.MenuViewModel
import o.NullableExtensions
import o.OrderMenuAnalyticsMapper
import o.PopupToolbar
import o.R
import o.ScreenModel
import o.StackedAdapter
import o.TrackedScreen
import o.ViewExtensions
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment representing a list of Items.
 */

class InnerMenuListFragment : GuestFragment<ScreenModel>(), DoublePagerAdapter.OnProductClickListener,
    StackedAdapter.OnCategoryClickListener, Toolbar.OnMenuItemClickListener {
    protected val viewModel: MenuViewModel by viewModel()
    override fun provideViewModel(): PopupToolbar {
        return viewModel
    }

    private var menuData: OrderMenuViewData? = null
    private var viewSwitcher: MenuNavigationListener? = null
    override val isBottomNavigationVisible: Boolean = false
    override val layoutId: Int = R.layout.fragment_inner_menu
    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            menuItems.observe(
                viewLifecycleOwner,
                Observer { menuList ->
                    this@InnerMenuListFragment.showMenu(menuList)
                },
            )
            // The list and the progress bar are always shown in opposite states.
            loading.observe(
                viewLifecycleOwner,
                Observer { isLoading ->
                    ViewExtensions.showIf(binding.recyclerView) { !isLoading }
                    ViewExtensions.showIf(binding.progressBar) { isLoading }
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
        // The key must match the one written in newInstance.
        menuData = BundleUtils.getParcelableCompat(arguments, "arg_inner_menu") as OrderMenuViewData?
        with(viewModel) {
            // Without arguments, the menu loads with MenuCategory.UNKNOWN as its category.
            loadMenu(
                NullableExtensions.orZero(menuData?.id),
                menuData?.category ?: MenuCategory.UNKNOWN,
            )
            menuData?.let {
                trackScreen(AnalyticsEvent.Screen.InnerMenu(OrderMenuAnalyticsMapper.toAnalyticsMenu(it)))
            }
        }
        trackScreenView(menuData)
    }

    private fun trackScreenView(orderMenuViewData: OrderMenuViewData?) {
        val menuCategoryLabel = orderMenuViewData?.translation?.key
        // Falls back to "unknown" when the menu data or its translation key is absent.
        val categoryName = menuCategoryLabel?.let { AnalyticsExtensions.toScreenName(it) } ?: "unknown"
        AnalyticsExtensions.logScreenView(this, TrackedScreen.Named(categoryName), javaClass)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, replaced items appear without change animations.
        binding.recyclerView.itemAnimator = null
        with(binding.toolbar) {
            title = this@InnerMenuListFragment.title()
            setOnMenuItemClickListener(this@InnerMenuListFragment)
            navigationIcon = this@InnerMenuListFragment.context?.let {
                o.Toolbar.getDrawable(it, R.drawable.ic_arrow_back)
            }
            setNavigationOnClickListener { viewSwitcher?.onBackClicked() }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the parent is not a MenuNavigationListener, and then back, close and
        // open actions do nothing.
        viewSwitcher = parentFragment as? MenuNavigationListener
    }

    /**
     * Computed once, on first access after onCreate has read menuData; for example, name "Coffee"
     * and productCount 12 give "Coffee (12)".
     */
    private val titleLazy by lazy {
        "${menuData?.translation?.name} (${menuData?.productCount})"
    }

    private fun title(): String = titleLazy
    private val bindingDelegate =
        FragmentViewBindings.viewBinding(this) { fragment -> FragmentInnerMenuBinding.bind(fragment.requireView()) }

    val binding: FragmentInnerMenuBinding by bindingDelegate

    private fun showMenu(menuList: List<OrderMenuViewData>) {
        (menuList.takeIf { it.isNotEmpty() } ?: return).let {
            // A single category that has products is shown as a two-column product grid
            if (it.size == 1 && NullableExtensions.orFalse(it.first().products?.isNotEmpty())) {
                // An adapter of the right type is reused, so later emissions only replace its
                // items; a new adapter and layout manager are set only when the shape changes.
                val separationAdapter = binding.recyclerView.adapter as? DoublePagerAdapter
                    ?: DoublePagerAdapter().apply {
                        binding.recyclerView.setAdapter(this)
                        binding.recyclerView.layoutManager =
                            GridLayoutManager(context, 2)
                        setOnProductClickListener(this@InnerMenuListFragment)
                    }
                // When products is null, the grid keeps its previous items.
                it[0].products?.let(separationAdapter::setItems)
            } else {
                // Several categories, or a single category without products, use a vertical list
                // of categories.
                val stackedAdapter = binding.recyclerView.adapter as? StackedAdapter
                    ?: StackedAdapter().apply {
                        binding.recyclerView.setAdapter(this)
                        binding.recyclerView.layoutManager =
                            LinearLayoutManager(context)
                        setOnCategoryClickListener(this@InnerMenuListFragment)
                        // Each category in the stacked list previews up to 3 products.
                        setPreviewProductCount(3)
                        setOnProductClickListener(this@InnerMenuListFragment)
                    }
                stackedAdapter.setItems(it)
            }
        }
    }

    override fun onProductClicked(item: OrderMenuProduct) {
        viewSwitcher?.openProduct(item.id)
    }

    override fun onCategoryClicked(item: OrderMenuViewData) {
        viewModel.trackEvent(AnalyticsEvent.Order.Menu.CategorySelected)
        viewSwitcher?.openCategory(item)
    }

    override fun onCategoryBound(item: OrderMenuViewData) {

    }

    companion object {
        @JvmStatic
        fun newInstance(menuViewData: OrderMenuViewData) = InnerMenuListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg_inner_menu", menuViewData)
            }
        }
    }

    /**
     * Only the close action is consumed; any other item returns false.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.action_close -> {
                viewSwitcher?.close()
                true
            }
            else -> {
                false
            }
        }
}
