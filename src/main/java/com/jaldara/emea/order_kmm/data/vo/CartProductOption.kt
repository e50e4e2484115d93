/*
 * Holds one serializable cart option, with its quantity kept as text, and converts it into a
 * review-order customisation, a counting-type customised option or a cart item.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.order_kmm.data.vo.viewdata.ReviewOrderViewData
import kotlinx.serialization.Serializable

@Serializable
data class CartProductOption(
    val sku: String,
    val quantity: String,
    val status: String = "",
    val price: String = "",
    val discounts: List<CartProductDiscount> = emptyList(),
) {
    /**
     * Only an exact, case-sensitive match counts, so the default empty status is never
     * purchasable.
     */
    fun isPurchasable(): Boolean = status == "Purchasable"

    fun toCustomisation(viewData: CartProductViewData) =
        ReviewOrderViewData.CartProduct.Customisation(
            name = viewData.getBaseProductOptionName(sku, quantity).orEmpty(),
            status = status,
            price = price,
            sku = sku,
        )

    fun toCustomisedProductOption() = CustomisedProductOption(
        sku = sku,
        quantity = quantity,
        type = CustomisationCodeDTO.COUNTING,
    )

    fun toCartItem() = CartItemDTO(
        commerce = CartItemCommerceDTO(sku),
        // Non-positive quantities fall back to a single item
        quantity = when (val quantity = quantity.toInt()) {
            in 1..Int.MAX_VALUE -> quantity
            else -> 1
        },
    )
}
