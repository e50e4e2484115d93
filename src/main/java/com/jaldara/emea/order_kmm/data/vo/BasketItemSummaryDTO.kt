/*
 * Serializable basket item totals whose fields default to null, so absent keys still decode.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class BasketItemSummaryDTO(
    val totalPrice: Double? = null,
    val discountAmount: Double? = null,
    val subtotalAmount: Double? = null
)
