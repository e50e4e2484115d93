package common

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductId
import com.jaldara.emea.order_kmm.data.vo.MenuId
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData

/** What an order tab asks of the screen holding the tabs. */
interface OrderMenuHost {
    fun openMenuCategory(item: OrderMenuViewData)

    fun openFavourite(favouriteId: FavouriteProductId)

    fun openProduct(menuId: MenuId)

    fun openCustomisedProduct(product: CustomisedProduct)

    fun onEmptyStateActionClicked()
}
