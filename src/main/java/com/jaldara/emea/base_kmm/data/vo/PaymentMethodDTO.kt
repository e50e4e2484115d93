/*
 * Holds a payment method as a serializable and parcelable record in which every field is nullable.
 * withCardDetails and clearAll return edited copies, and toPaymentMethod maps the record to a
 * PaymentMethod with no nulls. Parcel encoding is written by hand, so writeToParcel and
 * Creator.readFromParcel must handle the fields in the same order. Every nullable field that is
 * not a String is preceded by a 0 or 1 presence int.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * When a key is absent during deserialization, the declared default is used: null for strings and
 * nested objects, false for isDefault and isTemporary, and 0 for the expiry month and year.
 */
@Serializable
data class PaymentMethodDTO(
    val nickname: String? = null,
    val paymentType: String? = null,
    val fullName: String? = null,
    val accountNumber: String? = null,
    val cvn: String? = null,
    val billingAddressId: String? = null,
    val bankName: String? = null,
    val paymentMethodId: String? = null,
    val cardLast4Digits: String? = null,
    val currencyCode: String? = null,
    val isDefault: Boolean? = false,
    val expirationMonth: Int? = 0,
    val expirationYear: Int? = 0,
    val isTemporary: Boolean? = false,
    val routingNumber: String? = null,
    val risk: AccertifyRiskDTO? = null,
    val session: SessionDTO? = null,
    val currency: String? = null,
    val billingAddress: AddressDTO? = null,
    val paymentProviderType: String? = null,
    val challenge: ChallengeUrlDTO? = null,
    val hostedPayment: HostedPaymentUrl? = null
): Parcelable {

    /**
     * Replaces exactly the ten card-entry fields, and a null argument overwrites the current value
     * with null. The id fields, billing address, risk, session, hosted payment and the rest carry
     * over unchanged. The currency argument sets currency, not currencyCode.
     */
    fun withCardDetails(
        paymentType: String?,
        nickname: String?,
        isDefault: Boolean?,
        accountNumber: String?,
        cvn: String?,
        expirationMonth: Int?,
        expirationYear: Int?,
        fullName: String?,
        currency: String?,
        cardLast4Digits: String?
    ) = copy(
        nickname = nickname,
        paymentType = paymentType,
        fullName = fullName,
        accountNumber = accountNumber,
        cvn = cvn,
        cardLast4Digits = cardLast4Digits,
        isDefault = isDefault,
        expirationMonth = expirationMonth,
        expirationYear = expirationYear,
        currency = currency
    )

    // Drops the card number, security code and expiry; everything else is kept.
    fun clearAll() = copy(
        accountNumber = null,
        cvn = null,
        expirationMonth = null,
        expirationYear = null
    )

    /**
     * Returns 0, so no special contents such as file descriptors are flagged to the Parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order, and readFromParcel reads them back in that same
     * order. Adding, removing or reordering a write without the matching read shifts every later
     * value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickname)
        dest.writeString(paymentType)
        dest.writeString(fullName)
        dest.writeString(accountNumber)
        dest.writeString(cvn)
        dest.writeString(billingAddressId)
        dest.writeString(bankName)
        dest.writeString(paymentMethodId)
        dest.writeString(cardLast4Digits)
        dest.writeString(currencyCode)
        // A Boolean? takes one or two ints. For example, true writes 1 then 1, false writes 1 then
        // 0, and null writes a single 0 with no second int.
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDefault) 1 else 0)
        }
        // The expiry uses the same presence scheme. For example, a month of 7 writes 1 then 7, and
        // null writes only 0, so a null month cannot be confused with 0.
        if (expirationMonth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expirationMonth)
        }
        if (expirationYear == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expirationYear)
        }

        if (isTemporary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTemporary) 1 else 0)
        }

        // Strings need no presence int because Parcel.writeString records null itself and
        // readString returns it.
        dest.writeString(routingNumber)

        // A nested object writes a presence int and then its own fields through its writeToParcel.
        // The creator used for that type in readFromParcel must consume exactly those bytes.
        if (risk == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            risk.writeToParcel(dest, flags)
        }

        if (session == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            session.writeToParcel(dest, flags)
        }

        dest.writeString(currency)

        if (billingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            billingAddress.writeToParcel(dest, flags)
        }

        dest.writeString(paymentProviderType)

        if (challenge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            challenge.writeToParcel(dest, flags)
        }

        if (hostedPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hostedPayment.writeToParcel(dest, flags)
        }
    }

    /**
     * Null strings become "" and a null expiry becomes 0, so the result never carries null. A
     * missing billing address gives "" for both address lines, city and postal code.
     */
    fun toPaymentMethod() = PaymentMethod(
        paymentMethodId.orEmpty(),
        nickname.orEmpty(),
        fullName.orEmpty(),
        paymentType.orEmpty(),
        cardLast4Digits.orEmpty(),
        billingAddressId.orEmpty(),
        expirationMonth ?: 0,
        expirationYear ?: 0,
        billingAddress?.address1.orEmpty(),
        billingAddress?.address2.orEmpty(),
        billingAddress?.city.orEmpty(),
        billingAddress?.postalCode.orEmpty()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodDTO> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentMethodDTO> {
        override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
        override fun newArray(size: Int) = createArray(size)

        /**
         * Each read mirrors one write in writeToParcel. The int read before each optional value
         * decides whether a second read happens, and any value other than 0 counts as present.
         */
        private fun readFromParcel(parcel: Parcel): PaymentMethodDTO {
            val nickname = parcel.readString()
            val paymentType = parcel.readString()
            val fullName = parcel.readString()
            val accountNumber = parcel.readString()
            val cvn = parcel.readString()
            val billingAddressId = parcel.readString()
            val bankName = parcel.readString()
            val paymentMethodId = parcel.readString()
            val cardLast4Digits = parcel.readString()
            val currencyCode = parcel.readString()
            val isDefaultType = parcel.readInt()
            // For example, the ints 1 and 0 give false, while a lone 0 gives null and leaves the
            // next int for the expiry month.
            val isDefault = if (isDefaultType == 0) null else parcel.readInt() != 0
            val expirationMonthLevel = parcel.readInt()
            val expirationMonth = if (expirationMonthLevel == 0) null else parcel.readInt()
            val expirationYearLevel = parcel.readInt()
            val expirationYear = if (expirationYearLevel == 0) null else parcel.readInt()
            val isTemporaryType = parcel.readInt()
            val isTemporary = if (isTemporaryType == 0) null else parcel.readInt() != 0
            val routingNumber = parcel.readString()

            // AccertifyRiskDTO, AddressDTO, ChallengeUrlDTO and HostedPaymentUrl are rebuilt
            // through parcelableCreator, while SessionDTO uses its own CREATOR field.
            val riskType = parcel.readInt()
            val risk = if (riskType == 0) null else parcelableCreator<AccertifyRiskDTO>().createFromParcel(parcel)

            val sessionType = parcel.readInt()
            val session = if (sessionType == 0) null else SessionDTO.CREATOR.createFromParcel(parcel)

            val currency = parcel.readString()

            val billingAddressType = parcel.readInt()
            val billingAddress = if (billingAddressType == 0) null else parcelableCreator<AddressDTO>().createFromParcel(parcel)

            val paymentProviderType = parcel.readString()

            val challengeType = parcel.readInt()
            val challenge = if (challengeType == 0) null else parcelableCreator<ChallengeUrlDTO>().createFromParcel(parcel)

            val hostedPaymentType = parcel.readInt()
            val hostedPayment = if (hostedPaymentType == 0) null else parcelableCreator<HostedPaymentUrl>().createFromParcel(parcel)

            // Every value is passed explicitly, so a null read from the parcel stays null rather
            // than falling back to a constructor default. For example, an absent isDefault comes
            // back as null, not false.
            return PaymentMethodDTO(
                nickname = nickname,
                paymentType = paymentType,
                fullName = fullName,
                accountNumber = accountNumber,
                cvn = cvn,
                billingAddressId = billingAddressId,
                bankName = bankName,
                paymentMethodId = paymentMethodId,
                cardLast4Digits = cardLast4Digits,
                currencyCode = currencyCode,
                isDefault = isDefault,
                expirationMonth = expirationMonth,
                expirationYear = expirationYear,
                isTemporary = isTemporary,
                routingNumber = routingNumber,
                risk = risk,
                session = session,
                currency = currency,
                billingAddress = billingAddress,
                paymentProviderType = paymentProviderType,
                challenge = challenge,
                hostedPayment = hostedPayment
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator.newArray
         * expects.
         */
        private fun createArray(size: Int): Array<PaymentMethodDTO?> {
            return arrayOfNulls(size)
        }
    }
}
