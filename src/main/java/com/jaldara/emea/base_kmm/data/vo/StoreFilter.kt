/*
 * Holds a store filter's code, name, icon resource id and feature flag as a kotlinx-serializable
 * value that can also travel between Android components as a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class StoreFilter(
    val code: String,
    val name: String,
    @JvmField val iconResId: Int,
    @JvmField val isFeature: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(iconResId)
        // The flag is written as an int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if (isFeature) 1 else 0)
    }

    class Creator : Parcelable.Creator<StoreFilter> {
        /**
         * Reads must follow the write order exactly; the double-bang calls throw if a null string
         * was written.
         */
        override fun createFromParcel(parcel: Parcel): StoreFilter = StoreFilter(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<StoreFilter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreFilter> = Creator()
    }
}
