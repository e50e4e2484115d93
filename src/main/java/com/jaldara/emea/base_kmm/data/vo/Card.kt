/*
 * Holds one card's data with all fields nullable, and can be sent either by kotlinx serialization
 * or as an Android Parcelable. The auto reload fields are mutable so that applyAutoReloadProfile
 * can overwrite them in place, and isAutoReloadOn reads the status it sets. writeToParcel and
 * readFromParcel must handle the same fields in the same order with the same encoding, or every
 * later field is read from the wrong bytes.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Card (
    val cardId: String? = null,
    val cardNumber: String? = null,
    val nickname: String? = null,
    var balance: Double? = null,
    val balanceDate: Long? = null,
    val balanceCurrencyCode: String? = null,
    val isPrimary: Boolean? = null,
    val isDigital: Boolean? = null,
    val actions: List<String>? = null,
    val largeImageUrl: String? = null,
    val thumbImageUrl: String? = null,
    // auto reload on off
    var autoReloadStatus: String? = null,
    // auto reload trigger amount
    var autoReloadTriggerAmount: Double? = null,
    // auto reload replenishment amount
    var autoReloadAmount: Double? = null,
    var paymentMethodId: String? = null
): Parcelable {

    /**
     * Matches "active" or "enabled" in any letter case, so "ENABLED" counts as on; a null status
     * compares unequal and gives false.
     */
    val isAutoReloadOn: Boolean
        get() = autoReloadStatus.equals("active", ignoreCase = true)
                || autoReloadStatus.equals("enabled", ignoreCase = true)

    /**
     * With a null dto, both amounts become 0.0 rather than null, and the payment method and status
     * are cleared, so isAutoReloadOn then returns false.
     */
    fun applyAutoReloadProfile(dto: AutoReloadProfileDTO?) {
        autoReloadTriggerAmount = dto?.triggerAmount ?: 0.0
        autoReloadAmount = dto?.amount ?: 0.0
        paymentMethodId = dto?.paymentMethodId
        autoReloadStatus = dto?.status
    }

    // Same check as isAutoReloadOn, exposed as a function
    fun isAutoReloadEnabled(): Boolean = isAutoReloadOn

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Strings are written as they are, nulls included. Each nullable number or Boolean is preceded
     * by an int flag: 0 means null with no value following, and 1 means a value follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId);
        parcel.writeString(cardNumber);
        parcel.writeString(nickname);
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance!!)
        }
        if (balanceDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(balanceDate)
        }
        parcel.writeString(balanceCurrencyCode);
        if (isPrimary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints, the presence flag and then 1 or 0, so isPrimary = false
            // writes 1 then 0.
            parcel.writeInt(if(isPrimary) 1 else 0)
        }
        if (isDigital == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isDigital) 1 else 0)
        }
        // The list is read back with createStringArrayList in the same position.
        parcel.writeStringList(actions);
        parcel.writeString(largeImageUrl);
        parcel.writeString(thumbImageUrl);
        parcel.writeString(autoReloadStatus);
        if (autoReloadTriggerAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(autoReloadTriggerAmount!!)
        }
        if (autoReloadAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(autoReloadAmount!!)
        }
        parcel.writeString(paymentMethodId);
    }

    /**
     * Naming the companion CREATOR gives Android the static field it looks up to rebuild Card from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }

        /**
         * Named arguments are evaluated in the order written, so each flag read here is consumed
         * before its value, mirroring writeToParcel.
         */
        private fun readFromParcel(parcel: Parcel): Card {
            return Card(
                cardId = parcel.readString(),
                cardNumber = parcel.readString(),
                nickname = parcel.readString(),
                balance = if(parcel.readInt() == 0) null else parcel.readDouble(),
                balanceDate = if(parcel.readInt() == 0) null else parcel.readLong(),
                balanceCurrencyCode = parcel.readString(),
                isPrimary = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                isDigital = if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                actions = parcel.createStringArrayList(),
                largeImageUrl = parcel.readString(),
                thumbImageUrl = parcel.readString(),
                autoReloadStatus = parcel.readString(),
                autoReloadTriggerAmount = if(parcel.readInt() == 0) null else parcel.readDouble(),
                autoReloadAmount = if(parcel.readInt() == 0) null else parcel.readDouble(),
                paymentMethodId = parcel.readString()
            )
        }
    }
}
