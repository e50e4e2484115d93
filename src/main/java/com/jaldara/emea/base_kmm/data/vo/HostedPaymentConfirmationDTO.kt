/*
 * Holds a hosted payment confirmation with optional risk and billing data, encoded by kotlinx
 * serialization and passed between Android components as a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Because intent is marked Transient, kotlinx serialization skips it, so it needs its null default
 * and always decodes as null, while Parcelize still writes it into the parcel.
 */
@Parcelize
@Serializable
data class HostedPaymentConfirmationDTO(
    @JvmField val hostedPayment: HostedPaymentDetailsDTO?,
    @Transient val intent: SessionDTO? = null,
    @JvmField val risk: AccertifyRiskDTO? = null,
    @JvmField val billingAddress: BillingAddressDTO? = null
): Parcelable
