/*
 * Builds a cart status by converting every customised product to a cart item.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.ProductId

suspend fun build(items: List<CustomisedProduct>, nameLookup: suspend (ProductId) -> String): CartStatusDTO {
    // Input order is kept, and empty input gives an empty cart.
    val cartItems = items.map { it.toCartItem(nameLookup) }
    return CartStatusDTO(cartItems)
}
