/*
 * Merges a menu list and a favourites list into the shared order state, writes the result back to
 * the reference and returns it.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import kotlin.jvm.internal.Ref

internal class OrderFavouriteMerger(private val valueRef: Ref.ObjectRef<OrderState>) {
    suspend fun collectPair(
        menu: List<OrderMenuViewData>,
        favourites: List<FavouriteProductViewData>
    ): OrderState {
        val current = valueRef.element
        val showMenu = menu.isNotEmpty()
        // Favourites are only shown when there is no menu to show.
        val showFavourites = favourites.isNotEmpty() && menu.isEmpty()
        valueRef.element = current.copy(
            featuredDrinks = OrderStateParts.FeaturedDrinks(showMenu, menu),
            favouriteList = OrderStateParts.FavouriteSection(showFavourites, favourites)
        )
        // Returns the value just stored, so the caller and every other holder of the reference see
        // the same state.
        return valueRef.element
    }
}
