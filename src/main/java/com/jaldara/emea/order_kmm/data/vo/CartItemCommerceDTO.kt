package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The commerce ids of a cart line: the sku and the menu product id.
@Serializable
data class CartItemCommerceDTO(
    @SerialName("sku")
    val code: String? = null,
    val productId: String? = null,
)
