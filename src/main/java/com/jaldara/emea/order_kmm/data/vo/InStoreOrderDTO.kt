/*
 * Serializable record of one in-store check, with store number and optional nested express order.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input lacking any key still decodes.
 */
@Serializable
data class InStoreOrderDTO(
    val checkId: String? = null,
    @JvmField val checkNumber: Int? = null,
    @JvmField val checkCloseDate: String? = null,
    val storeNumber: String? = null,
    val expressOrder: ReceiptExpressOrderDTO? = null,
)
