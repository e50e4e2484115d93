package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// The billing address sent with a card payment (tenders, hosted payment confirmation).
@Serializable
@Parcelize
data class BillingAddressDTO(
    val firstName: String? = null,
    val lastName: String? = null,
    val address1: String? = null,
    val country: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val region: String? = null,
) : Parcelable
