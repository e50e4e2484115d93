/*
 * Serializable offer kinds, reward or coupon, whose title matches the constant name.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
enum class OfferTypeDTO(val title: String) {
    REWARD("REWARD"),
    COUPON("COUPON")

}
