/*
 * Serializable price with an overridden flag; absent fields decode as null.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class BasketPriceDTO(
    val amount: Double? = null,
    val overridden: Boolean? = null
)
