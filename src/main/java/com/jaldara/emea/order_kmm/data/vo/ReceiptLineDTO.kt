/*
 * Serializable value holding one receipt line's optional description text.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when the description field is missing.
 */
@Serializable
data class ReceiptLineDTO(
    val description: String? = null
)
