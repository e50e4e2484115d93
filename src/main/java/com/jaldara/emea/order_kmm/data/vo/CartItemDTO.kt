package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// One line of a cart as the basket endpoints take it: the product's commerce ids, quantity and its customisation lines.
@Serializable
data class CartItemDTO(
    @SerialName("childItems")
    val customisations: List<CartItemDTO>? = null,
    val commerce: CartItemCommerceDTO? = null,
    val quantity: Int? = null,
    val price: Double? = null,
    val status: String? = null,
)
