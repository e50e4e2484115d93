/*
 * Holds one payment tender of an order so it can be JSON-serialized and passed between Android
 * components as a Parcel.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcelable
import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentUrl
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Under default kotlinx.serialization settings, amountToCharge, type and challenge must appear in
 * input; challenge may be null but not omitted.
 */
@Serializable
@Parcelize
data class TenderDTO(
    val id: String? = null,
    @JvmField val amountToCharge: String,
    val type: String,
    @JvmField val tokenType: String? = null,
    @JvmField val token: String? = null,
    @JvmField val challenge: ChallengeUrlDTO?,
    @JvmField val hostedPayment: HostedPaymentUrl? = null,
    @JvmField val billingAddress: BillingAddressDTO? = null
) : Parcelable
