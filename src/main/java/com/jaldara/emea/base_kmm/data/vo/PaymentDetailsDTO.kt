/*
 * Payment details that kotlinx.serialization can decode and Android can pass between components as
 * a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that leaves out any key still decodes.
 */
@Parcelize
@Serializable
data class PaymentDetailsDTO(
    val type: String? = null,
    val status: String? = null,
    val merchantReference: String? = null,
    val gatewayReference: String? = null,
    val storeNumber: Int? = null,
    val additionalData: Map<String, String>? = null,
) : Parcelable
