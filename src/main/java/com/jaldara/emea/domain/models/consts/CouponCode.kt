/*
 * Coupon code strings, inlined into callers as compile-time constants.
 */
package com.jaldara.emea.domain.models.consts

object CouponCode {
    const val FREE_FOOD = "FAF002"
    const val FREE_DRINK = "EFD"
    const val BIRTHDAY = "BFD"
    const val FREE_FOOD_DRINK = "BURN001"
    const val FSPOD001 = "FSPOD001"
}
