/*
 * Serializable cart status holding a required item list, plus optional offers and service time.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Offers and serviceTime may be absent when decoding and become null; items must be present.
 */
@Serializable
data class CartStatusDTO(
    val items: List<CartItemDTO>,
    @JvmField val offers: List<OfferDTO>? = null,
    val serviceTime: ServiceTimeDTO? = null
) {
    /**
     * Replaces the default data-class text, and null fields print as "null".
     */
    override fun toString(): String =
        "CartStatusDTO(onGetStatsCompleted=" + items + ", b006300630063c0063c=" + offers +
            ", asInterface=" + serviceTime + ")"
}
