/*
 * Carries a collection reference plus Accept and User-Agent header values, serializable by
 * kotlinx.serialization and passable through an Android Parcel. The three strings are written and
 * read back in one fixed order.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDataSessionIdDTO(
    val collectionReference: String,
    val acceptHeader: String,
    val userAgentHeader: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(collectionReference)
        dest.writeString(acceptHeader)
        dest.writeString(userAgentHeader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceDataSessionIdDTO> = object : Parcelable.Creator<DeviceDataSessionIdDTO> {
            override fun createFromParcel(parcel: Parcel): DeviceDataSessionIdDTO = parcel.readFromParcel()
            override fun newArray(size: Int) = arrayOfNulls<DeviceDataSessionIdDTO?>(size)
        }

        /**
         * Each field is non-null, so the not-null assertions throw NullPointerException if the
         * parcel yields a null string at any of these positions.
         */
        private fun Parcel.readFromParcel() = DeviceDataSessionIdDTO(this.readString()!!, this.readString()!!, this.readString()!!)
    }
}
