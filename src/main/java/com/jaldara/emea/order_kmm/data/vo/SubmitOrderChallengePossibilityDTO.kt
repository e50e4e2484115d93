/*
 * Data holder for an order submission that may carry a required action, a submit-order result,
 * both or neither, since each field defaults to null.
 */
package com.jaldara.emea.order_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding use this custom serializer instead of a generated one, so it decides the
 * wire shape.
 */
@Serializable(with = SubmitOrderChallengePossibilitySerializer::class)
data class SubmitOrderChallengePossibilityDTO(
    val requiredAction: RequiredActionDTO? = null,
    val submitOrder: SubmitOrderDTO? = null
) {
    // Keeps the field labels the serialized form has always printed
    override fun toString(): String =
        "SubmitOrderChallengePossibilityDTO(IPackageStatsObserver\$Stub=$requiredAction, IPackageStatsObserver=$submitOrder)"
}
