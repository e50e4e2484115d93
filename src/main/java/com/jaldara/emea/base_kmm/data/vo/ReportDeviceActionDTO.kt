/*
 * Holds an optional device id, action code and card number as strings. The object can be
 * serialized with kotlinx.serialization and also passed between Android components as a
 * Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ReportDeviceActionDTO(@JvmField val deviceId: String? = null, @JvmField val actionCode: String? = null, @JvmField val starbucksCardNumber: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three fields in a fixed order, and createFromParcel reads them back in the same
     * order; reordering either side would swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(actionCode)
        parcel.writeString(starbucksCardNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportDeviceActionDTO> = Creator()
    }

    class Creator : Parcelable.Creator<ReportDeviceActionDTO> {
        override fun createFromParcel(parcel: Parcel): ReportDeviceActionDTO {
            return ReportDeviceActionDTO(deviceId = parcel.readString(), actionCode = parcel.readString(), starbucksCardNumber = parcel.readString())
        }

        override fun newArray(size: Int): Array<ReportDeviceActionDTO?> {
            return arrayOfNulls(size)
        }
    }
}
