package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable
import o.CartMessage

@Serializable
data class CartProductDiscount(
    val amount: String,
    val description: String
) {
    fun toObserver(): CartMessage.Product.Discount {
        // Discount takes description before amount, the reverse of this class's field order.
        return CartMessage.Product.Discount(description, amount)
    }
}
