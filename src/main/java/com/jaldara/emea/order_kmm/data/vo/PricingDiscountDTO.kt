package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class PricingDiscountDTO(
    val totalAmount: Double,
    val localDescription: String,
    val code: String
) {

    fun toCartProductDiscount(): CartProductDiscount {
        // A zero amount is shown as an empty discount text
        val amount =  if (totalAmount == 0.0) {
            null
        } else {
            // Unformatted Double text: 2.5 gives "2.5" and 3.0 gives "3.0", with no currency or
            // rounding.
            totalAmount.toString()
        }
        return CartProductDiscount(amount ?: "", localDescription)
    }
}
