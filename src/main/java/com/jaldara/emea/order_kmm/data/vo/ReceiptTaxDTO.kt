/*
 * Serializable record of one receipt tax line: rate name and amount.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept input missing either field.
 */
@Serializable
data class ReceiptTaxDTO(
    val localTaxRateName: String? = null,
    val amount: Double? = null
)
