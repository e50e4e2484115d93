/*
 * Holds one address as an immutable value that kotlinx.serialization can encode or decode and that
 * Android can pass between components as a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AddressDTO(
    @JvmField val addressId: String? = null,
    @JvmField val type: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    @JvmField val secondLastName: String? = null,
    @JvmField val phoneNumber: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    @JvmField val countrySubdivision: String? = null,
    val country: String? = null,
    @JvmField val name: String? = null, //address name
    @JvmField val floor: String? = null,
    @JvmField val apartment: String? = null
) : Parcelable
