/*
 * StoreAddress holds a store id and nullable address parts, mapped from JSON by
 * kotlinx.serialization under the given names and passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, because Parcel reads are positional.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreAddress(
    @SerialName("storeId")
    @JvmField
    val storeId: Int,
    @SerialName("streetAddressLine1")
    val streetAddressLine1: String?,
    @SerialName("streetAddressLine2")
    val streetAddressLine2: String?,
    @SerialName("streetAddressLine3")
    val streetAddressLine3: String?,
    @SerialName("city")
    val city: String?,
    @SerialName("countryCode")
    val countryCode: String?,
    @SerialName("postalCode")
    val postalCode: String?
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes storeId, then the six strings in declaration order; a null string is written as null
     * and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(storeId)
        dest.writeString(streetAddressLine1)
        dest.writeString(streetAddressLine2)
        dest.writeString(streetAddressLine3)
        dest.writeString(city)
        dest.writeString(countryCode)
        dest.writeString(postalCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreAddress> {
            // Builds the instance through the private constructor below.
            override fun createFromParcel(source: Parcel) = StoreAddress(source)
            override fun newArray(size: Int): Array<StoreAddress?> = arrayOfNulls(size)
        }
    }

    /**
     * Reordering any read here, or any write above, shifts every later value into the wrong field.
     */
    private constructor(`in`: Parcel) : this(
        storeId = `in`.readInt(),
        streetAddressLine1 = `in`.readString(),
        streetAddressLine2 = `in`.readString(),
        streetAddressLine3 = `in`.readString(),
        city = `in`.readString(),
        countryCode = `in`.readString(),
        postalCode = `in`.readString()
    )

}
