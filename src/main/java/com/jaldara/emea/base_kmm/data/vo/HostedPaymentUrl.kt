/*
 * Pairs an optional return URL with a reference for a hosted payment.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize lets it travel in Android bundles.
 */
@Parcelize
@Serializable
data class HostedPaymentUrl(
    val returnUrl: String? = null,
    val reference: String? = null,
) : Parcelable
