/*
 * Holds a challenge confirmation payload that kotlinx.serialization encodes by the listed names
 * and that can pass between Android components as a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Parcelize
@Serializable
data class ChallengeConfirmationDTO(
    @SerialName("challenge") val challenge: ChallengeDetailsDTO? = null,
    @SerialName("currency") val currency: String,
    @Transient val intent: SessionDTO? = null,
    @SerialName("risk") val risk: AccertifyRiskDTO? = null,
    @SerialName("paymentMethodId") val paymentMethodId: String? = null,
    @SerialName("amount") val amount: Int? = null,
    @SerialName("triggerAmount") val triggerAmount: Int? = null,
    @SerialName("acceptTerms") val acceptTerms: Boolean? = null,
    @Transient internal val autoReloadProfileVO: AutoReloadProfileDTO? = null,
    @Transient internal val card: Card? = null
) : Parcelable
