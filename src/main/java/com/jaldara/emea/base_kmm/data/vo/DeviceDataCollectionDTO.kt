/*
 * Carries an optional jwt, url and bin that kotlinx.serialization can encode and an Android Parcel
 * can carry. writeToParcel writes the three strings in declaration order, and CREATOR reads them
 * back in that same order into the constructor.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDataCollectionDTO(
    private val jwt: String? = null,
    val url: String? = null,
    val bin: String? = null
) : Parcelable {

    /**
     * jwt is a private property, so this accessor is how other code reads it.
     */
    fun getJwt() = jwt

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jwt)
        dest.writeString(url)
        dest.writeString(bin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceDataCollectionDTO> = object : Parcelable.Creator<DeviceDataCollectionDTO> {
            override fun createFromParcel(parcel: Parcel): DeviceDataCollectionDTO = parcel.readFromParcel()
            override fun newArray(size: Int) = arrayOfNulls<DeviceDataCollectionDTO?>(size)
        }

        /**
         * A null field survives the round trip, because readString returns null for a string that
         * was written as null.
         */
        private fun Parcel.readFromParcel() = DeviceDataCollectionDTO(this.readString(), this.readString(), this.readString())
    }
}
