/*
 * Carries a card's balance, its date, currency and card number, plus optional redirect data, and
 * can be serialized by kotlinx.serialization or passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order, so the two must change together.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CardBalanceDTO(
    val cardId: String?,
    val balance: Double,
    val balanceDate: String,
    val balanceCurrencyCode: String,
    val cardNumber: String,
    val redirectUrl: String? = null,
    val doRedirect: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardBalanceDTO> = Creator()
    }

    class Creator : Parcelable.Creator<CardBalanceDTO> {
        override fun createFromParcel(parcel: Parcel): CardBalanceDTO {
            return CardBalanceDTO(
                cardId = parcel.readString(),
                balance = parcel.readDouble(),
                balanceDate = parcel.readString()!!,
                balanceCurrencyCode = parcel.readString()!!,
                cardNumber = parcel.readString()!!,
                redirectUrl = parcel.readString(),
                // A presence flag precedes the value of the nullable Boolean
                doRedirect = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CardBalanceDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeDouble(balance)
        parcel.writeString(balanceDate)
        parcel.writeString(balanceCurrencyCode)
        parcel.writeString(cardNumber)
        parcel.writeString(redirectUrl)
        val doRedirect = doRedirect
        // Null becomes a single 0, while a value becomes 1 and then 1 or 0, so false is written as
        // 1, 0.
        if (doRedirect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (doRedirect) 1 else 0)
        }
    }
}
