/*
 * Turns a serialized payment error payload into the domain payment error details, converting its
 * raw strings into typed type and status values, epoch milliseconds and a numeric amount.
 */
package com.jaldara.emea.base_kmm.data.api.errors.model.parsing

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorDetails
import payment.PaymentErrorStatus
import payment.PaymentErrorType

@Serializable
data class PaymentErrorDetailsDTO(
    val type: String? = null,
    val status: String? = null,
    val timestamp: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val reference: String? = null,
    val externalReference: String? = null,
    val storeNumber: Int? = null,
) {
    // Timestamp is parsed as an ISO instant into epoch millis, amount as a double.
    fun toNavigation() = StarbucksErrorDetails.PaymentErrorDetails(
        PaymentErrorType.from(type),
        PaymentErrorStatus.from(status),
        timestamp?.let { Instant.parse(it) }?.toEpochMilliseconds(),
        amount?.toDouble(),
        currency,
        reference,
        externalReference,
        storeNumber,
    )
}
