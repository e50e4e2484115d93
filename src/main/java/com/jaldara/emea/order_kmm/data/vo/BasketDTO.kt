package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

// The basket of an order-history receipt: its items and totals.
@Serializable
data class BasketDTO(
    val items: List<BasketItemDTO>? = null,
    val summary: BasketSummaryDTO? = null,
)
