/*
 * Holds a card-to-card transfer request that can be serialized with kotlinx.serialization or
 * written to and read from an Android Parcel. writeToParcel and createFromParcel must use the same
 * field order, with a 0/1 presence flag before amount and before risk.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * DTO for card to card transfer
 */
@Serializable
data class TransferCardBalanceDTO(
    val sourceCardId: String? = null,
    val targetCardId: String? = null,
    val amount: Double? = null,
    val risk: AccertifyRiskDTO? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferCardBalanceDTO> =
            object : Parcelable.Creator<TransferCardBalanceDTO> {
                override fun createFromParcel(parcel: Parcel): TransferCardBalanceDTO {
                    // Reads in writeToParcel's order; a flag of 0 gives null, any other value
                    // means the field follows.
                    return TransferCardBalanceDTO(
                        sourceCardId = parcel.readString(),
                        targetCardId = parcel.readString(),
                        amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        risk = if (parcel.readInt() == 0) null else parcelableCreator<AccertifyRiskDTO>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<TransferCardBalanceDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceCardId)
        parcel.writeString(targetCardId)
        // Strings carry null themselves, but a Double needs the flag.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (risk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Risk's fields are written inline, matching the parcelableCreator read in
            // createFromParcel.
            risk.writeToParcel(parcel, flags)
        }
    }
}
