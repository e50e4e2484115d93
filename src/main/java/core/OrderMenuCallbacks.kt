package core

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductId
import com.jaldara.emea.order_kmm.data.vo.MenuId
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import common.OnProductSelectedListener
import common.OrderMenuHost
import o.MenuNavigationListener

/**
 * The order tab's navigation: open a category, the search, a product (by menu entry, name or as
 * customised) or close. The tabs, a category's screen and the search reach it under their own
 * names for the same actions.
 */
interface OrderMenuCallbacks : OrderMenuHost, MenuNavigationListener, OnProductSelectedListener {
    fun onMenuSelected(data: OrderMenuViewData)

    fun onSearchClicked()

    fun onProductNumberSelected(numberOfOrder: Long)

    fun onProductNameSelected(name: String)

    fun onCustomisedProductSelected(item: CustomisedProduct)

    fun onCloseRequested()

    fun onFavouriteSelected(favouriteId: FavouriteProductId)

    override fun openMenuCategory(item: OrderMenuViewData) = onMenuSelected(item)

    override fun openCategory(item: OrderMenuViewData) = onMenuSelected(item)

    override fun openProduct(menuId: MenuId) = onProductNumberSelected(menuId.value)

    override fun openFavourite(favouriteId: FavouriteProductId) = onFavouriteSelected(favouriteId)

    override fun openCustomisedProduct(product: CustomisedProduct) = onCustomisedProductSelected(product)

    override fun onProductSelected(product: OrderMenuProduct) = onProductNumberSelected(product.menuId.value)

    override fun closeMenu() = onCloseRequested()

    override fun onEmptyStateActionClicked() = Unit
}
