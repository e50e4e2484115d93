/*
 * Holds one stored payment method (masked account digits, expiry and billing address) that
 * kotlinx.serialization can encode and Android can pass between components as a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every key is present.
 */
@Serializable
@Parcelize
data class PaymentMethod(
    val paymentMethodId: String,
    val nickname: String,
    val fullName: String,
    val paymentType: String,
    val accountNumberLastFour: String,
    val billingAddressId: String,
    val expirationMonth: Int,
    val expirationYear: Int,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val postalCode: String
) : Parcelable
