/*
 * Serializable holder for an order token and service time, both optional.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptExpressOrderDTO(
    val orderToken: String? = null,
    val serviceTime: ServiceTimeDTO? = null,
)
