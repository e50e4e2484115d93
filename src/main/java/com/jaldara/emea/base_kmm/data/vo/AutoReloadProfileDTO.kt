/*
 * Holds one auto-reload profile and moves it between Android components by hand-written parceling
 * as well as through kotlinx serialization. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must be edited
 * together. Nullable numbers and booleans travel as a presence flag followed by the value, while
 * strings rely on the parcel's own null handling. The nested risk object is written through its
 * own writeToParcel and read back through its generated creator.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a serialized payload that omits a field gets that default; day,
 * triggerAmount, amount and expirationYear default to zero, not null.
 */
@Serializable
data class AutoReloadProfileDTO(
    val autoReloadId: String? = null,
    val cardId: String? = null,
    val autoReloadType: String? = null,
    val status : String? = null,
    val day: Int? = 0,
    val triggerAmount: Double? = 0.0,
    val amount: Double? = 0.0,
    val paymentMethodId : String? = null,
    val paymentType : String? = null,
    val fullName : String? = null,
    val accountNumber : String? = null,
    val cvn : String? = null,
    val expirationMonth : Int = 0,
    val expirationYear : Int? = 0,
    val acceptTerms : Boolean? = true,
    val scheme : String? = null,
    val redirectUrl : String? = null,
    val doRedirect : Boolean? = false,
    val risk: AccertifyRiskDTO? = null,
    val currency :String? = null
) : Parcelable
{
    // Builds a profile from the reload settings only; every other field keeps its default.
    constructor(
        paymentMethodId: String?,
        status: String?,
        amount: Double?,
        triggerAmount: Double?,
        cardId: String?,
        autoReloadType: String?,
        currency: String?
    ) : this(
        autoReloadId = null,
        cardId = cardId,
        autoReloadType = autoReloadType,
        status = status,
        triggerAmount = triggerAmount,
        amount = amount,
        paymentMethodId = paymentMethodId,
        currency = currency
    )

    override fun describeContents(): Int {
        return 0
    }

    // The sequence of writes here is the wire format; adding, removing or reordering a field
    // without the same change in createFromParcel shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoReloadId)
        parcel.writeString(cardId)
        parcel.writeString(autoReloadType)
        parcel.writeString(status)
        // A 0 marks null and nothing follows; otherwise a 1 precedes the value, so day = 5 writes
        // 1 then 5 while a null day writes just 0.
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(day)
        }
        if (triggerAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(triggerAmount)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(paymentMethodId)
        parcel.writeString(paymentType)
        parcel.writeString(fullName)
        parcel.writeString(accountNumber)
        parcel.writeString(cvn)
        // expirationMonth is non-null, so it is written bare with no presence flag and read back
        // with a single readInt.
        parcel.writeInt(expirationMonth)
        if (expirationYear == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expirationYear)
        }
        // Booleans take two ints, the flag and then 1 or 0, so acceptTerms = false writes 1, 0 and
        // reads back as false rather than null.
        if (acceptTerms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (acceptTerms) 1 else 0)
        }
        parcel.writeString(scheme)
        parcel.writeString(redirectUrl)
        if (doRedirect == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (doRedirect) 1 else 0)
        }
        if (risk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            risk.writeToParcel(parcel, flags)
        }
        parcel.writeString(currency)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutoReloadProfileDTO> {
            // Named arguments are evaluated in source order, so the reads run top to bottom
            // matching writeToParcel; each conditional reads its flag first and reads the value
            // only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel): AutoReloadProfileDTO {
                return AutoReloadProfileDTO(
                    autoReloadId = parcel.readString(),
                    cardId = parcel.readString(),
                    autoReloadType = parcel.readString(),
                    status = parcel.readString(),
                    day = if (parcel.readInt() == 0) null else parcel.readInt(),
                    triggerAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    paymentMethodId = parcel.readString(),
                    paymentType = parcel.readString(),
                    fullName = parcel.readString(),
                    accountNumber = parcel.readString(),
                    cvn = parcel.readString(),
                    expirationMonth = parcel.readInt(),
                    expirationYear = if (parcel.readInt() == 0) null else parcel.readInt(),
                    acceptTerms = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    scheme = parcel.readString(),
                    redirectUrl = parcel.readString(),
                    doRedirect = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    risk = if (parcel.readInt() == 0) null else parcelableCreator<AccertifyRiskDTO>().createFromParcel(parcel),
                    currency = parcel.readString()
                )
            }

            // Gives the framework an array of this type of the requested size, with every slot
            // starting as null.
            override fun newArray(size: Int): Array<AutoReloadProfileDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
