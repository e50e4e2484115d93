/*
 * Point-of-sale codes for birthday and reward coupons, held as strings.
 */
package com.jaldara.emea.domain.models.consts

object CouponPosCode {
    const val BIRTHDAY = "593"
    const val REWARD = "1000"
}
