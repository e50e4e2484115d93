/*
 * Builds cart status from cross-sell products, one cart item per product that has an id.
 */
package com.jaldara.emea.order_kmm.data.vo

suspend fun List<CrossSellProductDTO>.toCartStatus(
    resolveName: suspend (ProductId) -> String,
): CartStatusDTO = CartStatusDTO(
    map { dto ->
        // Products without a sku are left out of the cart
        val skuDTO = dto.crossSellProductId ?: return@map null
        val articleId = ProductId(skuDTO)
        // Lookups run one after another in list order, suspending for each product.
        val name = resolveName(articleId)

        CartItemDTO(
            commerce = CartItemCommerceDTO(name, skuDTO),
            quantity = 1,
            price = dto.price,
        )
    }.filterNotNull()
)
