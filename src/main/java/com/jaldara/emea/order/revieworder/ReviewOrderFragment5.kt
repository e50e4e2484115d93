/*
 * Reports a cart as invalid only when its type is not Empty and the Valid result's isValid returns
 * false.
 */
package com.jaldara.emea.order.revieworder

import common.CartType
import o.CheckoutResult

private class ReviewOrderFragment5(
    private val cartType: CartType,
    private val cart: CheckoutResult
) : Function0<Boolean> {
    fun isCartInvalid(): Boolean {
        // The && stops before the cast for Empty carts; any other cart must hold
        // CheckoutResult.Valid, or the cast throws.
        return cartType != CartType.Empty && !(cart as CheckoutResult.Valid)
            .isValid()
    }

    override fun invoke(): Boolean {
        return isCartInvalid()
    }
}
