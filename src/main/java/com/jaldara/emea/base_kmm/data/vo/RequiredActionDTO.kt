/*
 * Models a server-requested follow-up step as a value that is both a Throwable and a Parcelable,
 * so it can be thrown up a call chain or passed through an Android Parcel. Its requiredAction
 * string becomes the exception message, and the other fields carry optional nested details for
 * that step. Hand-written copy, equals, hashCode and toString give it data-class-style value
 * behaviour. writeToParcel and Creator.createFromParcel share one fixed field order, so any field
 * added, removed or reordered must change in both at once.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The Throwable superclass receives requiredAction as its message, so getMessage returns that
 * string, or null when requiredAction is null.
 */
@Serializable
class RequiredActionDTO(
    val requiredAction: String? = null,
    val deviceDataCollection: DeviceDataCollectionDTO? = null,
    val challenge: ChallengeDetailsDTO? = null,
    val hostedPayment: HostedPaymentDetailsDTO? = null,
    val intent: SessionDTO? = null,
    val paymentMethodId: String? = null,
    val amount: Int? = null,
    val autoReloadProfileVO: AutoReloadProfileDTO? = null,
    val card: Card? = null
): Throwable(requiredAction), Parcelable {
    /**
     * Each argument defaults to the current value, so callers override only the fields they name;
     * nested objects are passed by reference, not cloned.
     */
    fun copy(
        requiredAction: String? = this.requiredAction,
        deviceDataCollection: DeviceDataCollectionDTO? = this.deviceDataCollection,
        challenge: ChallengeDetailsDTO? = this.challenge,
        hostedPayment: HostedPaymentDetailsDTO? = this.hostedPayment,
        intent: SessionDTO? = this.intent,
        paymentMethodId: String? = this.paymentMethodId,
        amount: Int? = this.amount,
        autoReloadProfileVO: AutoReloadProfileDTO? = this.autoReloadProfileVO,
        card: Card? = this.card
    ): RequiredActionDTO {
        return RequiredActionDTO(requiredAction,
            deviceDataCollection,
            challenge,
            hostedPayment,
            intent,
            paymentMethodId,
            amount,
            autoReloadProfileVO,
            card
        )
    }

    /**
     * Equality covers exactly the nine constructor fields; inherited Throwable state such as stack
     * trace or cause is ignored, so two instances thrown from different places compare equal when
     * their fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequiredActionDTO) return false

        if (requiredAction != other.requiredAction) return false
        if (deviceDataCollection != other.deviceDataCollection) return false
        if (challenge != other.challenge) return false
        if (hostedPayment != other.hostedPayment) return false
        if (intent != other.intent) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (amount != other.amount) return false
        if (autoReloadProfileVO != other.autoReloadProfileVO) return false
        if (card != other.card) return false

        return true
    }

    /**
     * Combines the same nine fields in declaration order with multiplier 31, null counting as 0,
     * so equal objects get equal hashes; for example, only requiredAction set gives its hash times
     * 31^8, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = requiredAction?.hashCode() ?: 0
        result = 31 * result + (deviceDataCollection?.hashCode() ?: 0)
        result = 31 * result + (challenge?.hashCode() ?: 0)
        result = 31 * result + (hostedPayment?.hashCode() ?: 0)
        result = 31 * result + (intent?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (autoReloadProfileVO?.hashCode() ?: 0)
        result = 31 * result + (card?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Replaces Throwable's default of class name plus message with every field's value.
        return "RequiredActionDTO(requiredAction=$requiredAction, deviceDataCollection=$deviceDataCollection, challenge=$challenge, hostedPayment=$hostedPayment, intent=$intent, paymentMethodId=$paymentMethodId, amount=$amount, autoReloadProfileVO=$autoReloadProfileVO, card=$card)"
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly because writeString accepts null; every other nullable field
     * gets an Int marker first, 1 followed by its payload or 0 alone, so amount 500 writes 1 then
     * 500 and a null amount writes just 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requiredAction)
        if (deviceDataCollection != null) {
            dest.writeInt(1)
            deviceDataCollection.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (challenge != null) {
            dest.writeInt(1)
            challenge.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (hostedPayment != null) {
            dest.writeInt(1)
            hostedPayment.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (intent != null) {
            dest.writeInt(1)
            intent.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(paymentMethodId)
        if (amount != null) {
            dest.writeInt(1)
            dest.writeInt(amount)
        } else {
            dest.writeInt(0)
        }
        if (autoReloadProfileVO != null) {
            dest.writeInt(1)
            autoReloadProfileVO.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        if (card != null) {
            dest.writeInt(1)
            card.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequiredActionDTO> = Creator()
    }

    class Creator : Parcelable.Creator<RequiredActionDTO> {
        override fun createFromParcel(parcel: Parcel): RequiredActionDTO {
            // Reads strictly in writeToParcel's order; a marker of 0 yields null and any other
            // value reads the payload, so a mismatch in order misaligns every later field.
            val requiredAction = parcel.readString()
            val deviceDataCollection = if (parcel.readInt() == 0) null else DeviceDataCollectionDTO.CREATOR.createFromParcel(parcel)
            val challenge = if (parcel.readInt() == 0) null else ChallengeDetailsDTO.CREATOR.createFromParcel(parcel)
            val hostedPayment = if (parcel.readInt() == 0) null else HostedPaymentDetailsDTO.CREATOR.createFromParcel(parcel)
            val intent = if (parcel.readInt() == 0) null else SessionDTO.CREATOR.createFromParcel(parcel)
            val paymentMethodId = parcel.readString()
            val amount = if (parcel.readInt() == 0) null else parcel.readInt()
            val autoReloadProfileVO = if (parcel.readInt() == 0) null else AutoReloadProfileDTO.CREATOR.createFromParcel(parcel)
            val card = if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel)
            return RequiredActionDTO(requiredAction,
                deviceDataCollection,
                challenge,
                hostedPayment,
                intent,
                paymentMethodId,
                amount,
                autoReloadProfileVO,
                card
            )
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<RequiredActionDTO?> {
            return arrayOfNulls(size)
        }
    }

}
