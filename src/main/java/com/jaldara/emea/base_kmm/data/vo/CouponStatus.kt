/*
 * Holds the status labels a coupon can have, as compile-time string constants.
 */
package com.jaldara.emea.base_kmm.data.vo

object CouponStatus {

    const val ACTIVE:String ="Active"

    const val REDEEMED:String ="Redeemed"

    const val EXPIRED:String ="Expired"

    const val AVAILABLE:String ="Available"
}
