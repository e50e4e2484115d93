/*
 * Holds one cross-sell product record; every property is nullable and defaults to null, so missing
 * keys still deserialize.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * parentProductId is a JvmField, so Java code reads it as a public field, not a getter.
 */
@Serializable
data class CrossSellProductDTO(
    @JvmField val parentProductId: String? = null,
    val crossSellProductId: String? = null,
    val price: Double? = null,
    val starsEarned: Double? = null
) {
}
