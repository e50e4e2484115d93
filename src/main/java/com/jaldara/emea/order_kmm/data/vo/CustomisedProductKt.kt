/*
 * Builds a cart status from each product's cart item, in list order.
 */
package com.jaldara.emea.order_kmm.data.vo

suspend fun List<CustomisedProduct>.toCartStatus(getCommerceSku: suspend (ProductId) -> String): CartStatusDTO {
    return CartStatusDTO(map {
        it.toCartItem(getCommerceSku)
    })
}
