/*
 * Holds one saved payment method with every field optional, so it can be built from partial data
 * and passed between screens as a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A saved payment method as lists and pickers show it. */
@Parcelize
data class PaymentMethodModel(
    val displayName: String? = null,
    val type: String? = null,
    val expirationTime: String? = null,
    val title: String? = null,
    val number: String? = null,
    val paymentMethodId: String? = null,
    val isDefault: Boolean = false,
    val isExpired: Boolean = false,
) : Parcelable {
    val cardType: String? get() = type

    fun displayName(): String? = displayName

    /**
     * Gives an empty string when the id is null, so callers never receive null.
     */
    fun getPaymentMethodIdSafe(): String = paymentMethodId.orEmpty()
}
