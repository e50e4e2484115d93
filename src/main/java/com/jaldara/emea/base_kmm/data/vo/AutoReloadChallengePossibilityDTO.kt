/*
 * Carries an optional challenge, auto-reload profile and card between Android components as a
 * parcel, with JSON handled by its own serializer. writeToParcel writes each field as an int flag,
 * 0 for null and 1 for present, followed by that field's own parcel data. Creator reads them back
 * in the same order, so both sides must change together.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable(with = AutoReloadChallengePossibilitySerializer::class)
data class AutoReloadChallengePossibilityDTO(
    val challenge: RequiredActionDTO?,
    val autoReloadProfileVO: AutoReloadProfileDTO?,
    val card: Card? = null
) : Parcelable {

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AutoReloadChallengePossibilityDTO> = Creator()
    }

    class Creator : Parcelable.Creator<AutoReloadChallengePossibilityDTO> {
        override fun createFromParcel(parcel: Parcel): AutoReloadChallengePossibilityDTO {
            return AutoReloadChallengePossibilityDTO(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    RequiredActionDTO.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    AutoReloadProfileDTO.CREATOR.createFromParcel(parcel)
                },
                if(parcel.readInt() == 0) {
                    null
                } else {
                    Card.CREATOR.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<AutoReloadChallengePossibilityDTO?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: null challenge, absent profile and present card write 0, 0, 1, then the card's
        // data.
        if (challenge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            challenge.writeToParcel(parcel, flags)
        }
        if (autoReloadProfileVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            autoReloadProfileVO.writeToParcel(parcel, flags)
        }
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card.writeToParcel(parcel, flags)
        }
    }
}
