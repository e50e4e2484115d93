/*
 * Holds a success flag and an optional required action, and can be sent through kotlinx
 * serialization or an Android Parcel. The Parcel constructor must read fields in the same order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ChallengeResult(
    val success: Boolean,
    val requiredAction: RequiredActionDTO?,
) : Parcelable {

    // Reads the fields in the order written by writeToParcel; a leading int flags whether requiredAction is present.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) RequiredActionDTO.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 or 0, because the constructor reads it back with
        // readInt.
        parcel.writeInt(if (success) 1 else 0)
        if (requiredAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object's fields follow its presence flag directly, where
            // RequiredActionDTO.CREATOR reads them.
            requiredAction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeResult> =
            object : Parcelable.Creator<ChallengeResult> {
                override fun createFromParcel(parcel: Parcel): ChallengeResult {
                    return ChallengeResult(parcel)
                }

                override fun newArray(size: Int): Array<ChallengeResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
