package o

import com.jaldara.emea.order_kmm.data.vo.MenuId
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData

/** What a category's screen asks of the screen it is shown in. */
interface MenuNavigationListener {
    fun onBackClicked()

    fun openProduct(menuId: MenuId)

    fun openCategory(item: OrderMenuViewData)

    fun closeMenu()
}
