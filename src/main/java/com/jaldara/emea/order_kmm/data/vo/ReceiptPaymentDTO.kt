/*
 * Holds one receipt payment as a serializable value; every field is nullable and defaults to null,
 * so input that lacks a key still decodes.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptPaymentDTO(
    val tenderId: String? = null,
    @JvmField val tenderAmount: Double? = null,
    @JvmField val tenderDescription: String? = null,
    @JvmField val currencyCode: String? = null,
) {
    // The labels in this text do not match the property names.
    override fun toString(): String =
        "ReceiptPaymentDTO(IPackageStatsObserver\$Stub=" + tenderId + ", b006300630063c0063c=" +
            tenderAmount + ", asInterface=" + tenderDescription + ", onGetStatsCompleted=" +
            currencyCode + ")"
}
