/*
 * Holds one day's opening state as a serializable value object that can also pass through an
 * Android Parcel, with writeToParcel and the nested Creator agreeing on a fixed field order.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Day(
    val open: Boolean,
    val open24hours: Boolean,
    val date: String?,
    @JvmField val holidayCode: String?,
    val openTime: String?,
    val closeTime: String?,
    @JvmField val localTime: String?,
    val openAsOfLocalTime: Boolean,
    @JvmField val opensIn: String?,
    @JvmField val closesIn: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (open) 1 else 0)
        parcel.writeInt(if (open24hours) 1 else 0)
        // Nullable strings are written directly, so a null field reads back as null.
        parcel.writeString(date)
        parcel.writeString(holidayCode)
        parcel.writeString(openTime)
        parcel.writeString(closeTime)
        parcel.writeString(localTime)
        parcel.writeInt(if (openAsOfLocalTime) 1 else 0)
        parcel.writeString(opensIn)
        parcel.writeString(closesIn)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Day> {
        // Reads the fields in the same order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): Day {
            return Day(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Day?> {
            // Slots start as null, which is why the element type is Day?.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Day> = Creator()
    }
}
