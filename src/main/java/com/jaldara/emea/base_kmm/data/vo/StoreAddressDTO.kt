/*
 * Carries a store address decoded from JSON or passed in a Parcel, with every field optional, and
 * converts it to the domain StoreAddress.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// A store's postal address as the stores API sends it.
@Serializable
@Parcelize
data class StoreAddressDTO(
    val storeId: Int? = null,
    val streetAddressLine1: String? = null,
    val streetAddressLine2: String? = null,
    val streetAddressLine3: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null,
) : Parcelable {
    /**
     * A null storeId becomes 0. The address lines, city, country code and postal code pass through
     * unchanged, nulls included.
     */
    fun toStoreAddress() =
        StoreAddress(storeId ?: 0, streetAddressLine1, streetAddressLine2, streetAddressLine3, city, countryCode, postalCode)
}
