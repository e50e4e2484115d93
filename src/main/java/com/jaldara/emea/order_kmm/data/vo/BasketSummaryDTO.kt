/*
 * Holds a basket's discount, tax and total amounts with their currency code.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so missing keys still decode.
 */
@Serializable
data class BasketSummaryDTO(
    val discountAmount: Double? = null,
    val taxAmount: Double? = null,
    val totalAmount: Double? = null,
    val currencyCode: String? = null
)
