/*
 * Passes a password, an encoded flag and a reputation object between Android components through a
 * hand-written Parcelable, which also supports kotlinx serialization; the creator must read fields
 * in the order writeToParcel writes them.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ValidatePasswordDTO(
    val password: String,
    val encoded: Boolean,
    val reputation: AccertifyReputationDTO
) : Parcelable {
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidatePasswordDTO> = Creator()
    }

    class Creator : Parcelable.Creator<ValidatePasswordDTO> {
        override fun createFromParcel(parcel: Parcel): ValidatePasswordDTO {
            // Reads password, flag, then reputation; a null password string throws here.
            return ValidatePasswordDTO(
                password = parcel.readString()!!,
                encoded = parcel.readInt() != 0,
                reputation = parcelableCreator<AccertifyReputationDTO>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ValidatePasswordDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.password)
        // Encodes the Boolean as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (this.encoded) 1 else 0)
        // Writes the reputation inline, with no null marker, right after the flag.
        this.reputation.writeToParcel(parcel, flags)
    }
}
