/*
 * Serializable cart line item that can be reduced to a CustomisedProduct with only its product,
 * quantity and options.
 */
package com.jaldara.emea.order_kmm.data.vo

import util.IdGenerator
import kotlinx.serialization.Serializable

/**
 * A constructor call without an id gets one from a freshly generated value's hash, so equal fields
 * rarely yield equal instances.
 */
@Serializable
data class CartProduct(
    val id: CartProductId = CartProductId(IdGenerator().generate().hashCode()),
    val productId: ProductId,
    @JvmField val quantity: String,
    val discounts: List<CartProductDiscount> = emptyList(),
    val customisations: List<CartProductOption>,
    val nutrition: NutritionalData?,
    val allergens: String,
    val status: String = "",
    val price: Double? = null,
    val stars: Double? = null,
    val nutritionAvailable: Boolean = true,
    val recommendationId: String? = null
) {
    /**
     * Drops discounts, prices, status and nutrition data, and maps each customisation in list
     * order.
     */
    fun toCustomisedProduct(): CustomisedProduct {
        return CustomisedProduct(
            productId,
            quantity,
            customisations.map {
                it.toCustomisedProductOption()
            }
        )
    }
}
