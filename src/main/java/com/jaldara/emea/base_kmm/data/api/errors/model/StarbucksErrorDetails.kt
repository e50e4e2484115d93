/*
 * Sealed base for extra error details, declaring one nested subtype for payment errors.
 */
package com.jaldara.emea.base_kmm.data.api.errors.model

import payment.PaymentErrorStatus
import payment.PaymentErrorType

sealed class StarbucksErrorDetails {
    /**
     * Every field has a default, so an instance can be built from partial data: type and status
     * fall back to UNKNOWN and the rest to null. Only storeName is var and can be set afterwards.
     */
    data class PaymentErrorDetails(
        val type: PaymentErrorType = PaymentErrorType.UNKNOWN,
        val status: PaymentErrorStatus = PaymentErrorStatus.UNKNOWN,
        val timestamp: Long? = null,
        @JvmField val amount: Double? = null,
        @JvmField val currency: String? = null,
        val reference: String? = null,
        val externalReference: String? = null,
        val storeNumber: Int? = null,
        var storeName: String? = null
    ) : StarbucksErrorDetails()
}
