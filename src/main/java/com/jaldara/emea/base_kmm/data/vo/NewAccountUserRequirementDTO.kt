/*
 * Holds one optional verification flag that can be serialized and passed through an Android
 * Parcel, keeping null distinct from false.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NewAccountUserRequirementDTO(
    val requiresAccountVerification: Boolean? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence marker goes first, so true writes 1,1, false writes 1,0 and null writes a
        // single 0.
        if (requiresAccountVerification != null) {
            dest.writeInt(1)
            dest.writeInt(if (requiresAccountVerification) 1 else 0)
        } else dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewAccountUserRequirementDTO> {
            override fun createFromParcel(parcel: Parcel): NewAccountUserRequirementDTO = NewAccountUserRequirementDTO(
                requiresAccountVerification = when (parcel.readInt()) {
                    // A zero marker means null and no value follows, so reads must stay in
                    // writeToParcel's order.
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )

            override fun newArray(size: Int): Array<NewAccountUserRequirementDTO?> = arrayOfNulls(size)
        }
    }
}
