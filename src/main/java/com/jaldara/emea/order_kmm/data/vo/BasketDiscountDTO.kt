/*
 * Serializable basket discount; every field defaults to null, so absent input keys decode as null.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class BasketDiscountDTO(
    val totalAmount: Double? = null,
    val localDescription: String? = null,
    val code: String? = null
)
