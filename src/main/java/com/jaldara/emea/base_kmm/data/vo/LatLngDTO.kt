/*
 * Holds a latitude/longitude pair with an integer field, serializable through kotlinx and passable
 * through Android Parcels. Default checks compare a copy rounded to three places against
 * LatLngDefaults, and parceling writes and reads the three fields in one fixed order.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import util.LatLngDefaults
import o.RoundingUtils

@Serializable
data class LatLngDTO(
    @JvmField val latitude: Double = .0,
    @JvmField val longitude: Double = .0,
    val updateField: Int = 0
) : Parcelable {
    // A location counts as default when it rounds to the configured default or is still unset (0, 0).
    fun isDefault(): Boolean {
        val default = rounded() == LatLngDefaults.getDefault()
        val IsDefault = latitude == .0 && longitude == .0

        return default || IsDefault
    }

    fun isNotDefault() = isDefault().not()
    /**
     * The copy keeps only the rounded coordinates, so updateField falls back to 0, and the
     * data-class equality in isDefault also compares that 0 with the default's updateField.
     */
    fun rounded(): LatLngDTO {
        return LatLngDTO(
            RoundingUtils.roundToThreePlaces(latitude),
            RoundingUtils.roundToThreePlaces(longitude)
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(updateField)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLngDTO> = Creator()
    }

    class Creator : Parcelable.Creator<LatLngDTO> {
        override fun createFromParcel(parcel: Parcel): LatLngDTO {
            // Arguments are evaluated left to right, so the reads match the write order: latitude,
            // then longitude, then updateField.
            return LatLngDTO(parcel.readDouble(), parcel.readDouble(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<LatLngDTO?> {
            return arrayOfNulls(size)
        }
    }
}
