/*
 * Serializable order-submission payload: order token and store number, with optional service time
 * and delivery id.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

/**
 * Input may omit serviceTime and deliveryId, which then decode as null from their defaults.
 */
@Serializable
data class SubmitOrderDTO(
    val orderToken: String,
    @JvmField val storeNumber: Int,
    @JvmField val serviceTime: ServiceTimeDTO? = null,
    @JvmField val deliveryId: String? = null
)
