/*
 * Holds an optional required action and an optional payment method, and uses a custom serializer
 * for kotlinx serialization. Parcel writing and Creator reading must stay in step: each handles
 * challenge first, then paymentMethodVO, each after its own flag.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable(with = AddPaymentChallengePossibilitySerializer::class)
data class AddPaymentChallengePossibilityDTO(
    val challenge: RequiredActionDTO?,
    val paymentMethodVO: PaymentMethodDTO?
) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (challenge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline right after its flag, so reading must hand the
            // parcel to RequiredActionDTO.CREATOR at that same position.
            challenge.writeToParcel(parcel, flags)
        }
        if (paymentMethodVO == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethodVO.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddPaymentChallengePossibilityDTO> = Creator()
    }

    class Creator : Parcelable.Creator<AddPaymentChallengePossibilityDTO> {
        override fun createFromParcel(parcel: Parcel): AddPaymentChallengePossibilityDTO {
            // Any flag other than 0 counts as present; for example, flags 0 then 1 give a null
            // challenge and a decoded payment method.
            val challenge = if (parcel.readInt() == 0) null else RequiredActionDTO.CREATOR.createFromParcel(parcel)
            val paymentMethodVO = if (parcel.readInt() == 0) null else PaymentMethodDTO.CREATOR.createFromParcel(parcel)
            return AddPaymentChallengePossibilityDTO(challenge, paymentMethodVO)
        }

        override fun newArray(size: Int): Array<AddPaymentChallengePossibilityDTO?> {
            // Every slot starts as null, which matches the nullable element type.
            return arrayOfNulls(size)
        }
    }
}
