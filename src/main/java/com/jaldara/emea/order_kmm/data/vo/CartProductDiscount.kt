/*
 * Holds a serializable cart product discount as strings and maps it to a Discount.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable
import o.CartMessage.Product.Discount

@Serializable
data class CartProductDiscount(
    val amount: String,
    val description: String
) {
    fun toObserver(): Discount {
        // Arguments are positional, with description before amount, so this order must match
        // Discount's constructor.
        return Discount(description, amount)
    }
}
