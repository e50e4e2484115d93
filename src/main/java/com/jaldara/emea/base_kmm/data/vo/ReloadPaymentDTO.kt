/*
 * A Parcelable, serializable value object describing a reload payment request: amount, card or
 * token details, billing address, risk, challenge and device data. Every field is nullable and has
 * a default. A secondary constructor builds the shorter variant that carries only amount, payment
 * method id, currency and challenge.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcel code for passing instances between Android components, and
 * Serializable lets kotlinx.serialization encode them.
 */
@Parcelize
@Serializable
data class ReloadPaymentDTO(
    val amount: Int? = 0,
    val cardId: String? = "",
    val paymentTokenType: String? = null,
    val paymentToken: String? = null,
    val paymentAddress: AddressDTO? = null,
    val paymentMethodId: String? = null,
    val paymentType: String? = null,
    val fullName: String? = null,
    val accountNumber: String? = null,
    val cvn: String? = null,
    val expirationMonth: Int? = 0,
    val expirationYear: Int? = 0,
    val acceptTerms: Boolean? = true,
    val scheme: String? = null,
    val redirectUrl: String? = null,
    val currency: String? = null,
    val risk: AccertifyRiskDTO? = null,
    val challenge: ChallengeUrlDTO? = null,
    val deviceData: DeviceDataSessionIdDTO? = null
) : Parcelable {

    /**
     * Leaves card fields null and restates the primary defaults (cardId "", expiry 0, acceptTerms
     * true), so ReloadPaymentDTO(500, id, cur, null) equals the named-argument form.
     */
    constructor(
        amountValue: Int?,
        paymentMethodIdValue: String?,
        currency: String?,
        challenge: ChallengeUrlDTO?
    ) : this(
        amount = amountValue,
        paymentType = null,
        paymentTokenType = null,
        paymentToken = null,
        scheme = null,
        redirectUrl = null,
        fullName = null,
        accountNumber = null,
        currency = currency,
        cvn = null,
        expirationMonth = 0,
        expirationYear = 0,
        paymentMethodId = paymentMethodIdValue,
        risk = null,
        cardId = "",
        paymentAddress = null,
        acceptTerms = true,
        challenge = challenge,
        deviceData = null
    )
}
