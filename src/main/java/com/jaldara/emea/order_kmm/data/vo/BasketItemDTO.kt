/*
 * Models one basket line item for kotlinx.serialization; childItems nests the same type, so items
 * form a tree.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so absent keys still decode.
 */
@Serializable
data class BasketItemDTO (
    val quantity: Int? = null,
    val commerce: CommerceDTO? = null,
    @JvmField val status: String? = null,
    val price: BasketPriceDTO? = null,
    @JvmField val refunded: Boolean? = null,
    @JvmField val taxed: Boolean? = null,
    val childItems: List<BasketItemDTO>? = null,
    @JvmField val summary: BasketItemSummaryDTO? = null,
    val pointsEarned: Double? = null
)
