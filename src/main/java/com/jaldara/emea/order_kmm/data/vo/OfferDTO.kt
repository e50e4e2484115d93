/*
 * Serializable offer record holding a type, a code and an optional reward store id.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * On decoding, a missing rewardStoreId falls back to its default of null.
 */
@Serializable
data class OfferDTO (
    @JvmField val type: String,
    @JvmField val code: String,
    @JvmField val rewardStoreId: String? = null
)
