/*
 * Holds one card record as it comes from kotlinx serialization, turns it into a Card through
 * toCard, and carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair that share one field order, so a field added or moved in
 * one must change in the other. Most nullable fields are written behind an int presence flag, 0
 * for null and 1 before the value, so null and a set value survive the round trip.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import util.NullSafeUnboxer

/**
 * imageUrls and actions have no defaults and so must be passed in constructor calls, while
 * autoReloadProfile defaults to a new AutoReloadProfileDTO rather than null.
 */
@Serializable
data class CardDTO(
    val cardId: String? = null,
    @JvmField val cardNumber: String? = null,
    val nickname: String? = null,
    @JvmField val cardClass: String? = null,
    @JvmField val type: String? = null,
    @JvmField val balanceCurrencyCode: String? = null,
    @JvmField val submarketCode: String? = null,
    @JvmField val balance: Double? = 0.0,
    @JvmField val balanceDate: String? = null,
    @JvmField val imageUrls: List<CardImageDTO>?,
    @JvmField val primary: Boolean? = false,
    @JvmField val partner: Boolean? = false,
    @JvmField val digital: Boolean? = false,
    @JvmField val owner: Boolean? = false,
    @JvmField val actions: List<String>?,
    @JvmField val autoReloadProfile: AutoReloadProfileDTO? = AutoReloadProfileDTO()
): Parcelable {

    /**
     * balanceDate must be a string Instant.parse accepts, since a parse failure is not caught here
     * and leaves toCard with an exception. Auto-reload amounts fall back to 0.0 when the profile
     * is null.
     */
    fun toCard() = Card(
        cardId = NullSafeUnboxer.orDefault(cardId),
        cardNumber = cardNumber.orEmpty(),
        nickname = nickname.orEmpty(),
        balance = NullSafeUnboxer.orZero(balance),
        balanceDate = balanceDate?.let { Instant.parse(it).toEpochMilliseconds() },
        balanceCurrencyCode = balanceCurrencyCode.orEmpty(),
        isPrimary = NullSafeUnboxer.orFalse(primary),
        isDigital = NullSafeUnboxer.orFalse(digital),
        actions = ArrayList(actions.orEmpty()),
        largeImageUrl = runCatching { imageUrls?.firstOrNull {
            // The match ignores case and takes the first entry, so an imageType of
            // "ANDROIDFULLXXHDPI" also counts as the large image.
            it.imageType.equals(ImageType.IMAGEHIGHRES.toString(), ignoreCase = true)
        }?.uri }.getOrNull(),
        thumbImageUrl = runCatching { imageUrls?.firstOrNull {
            it.imageType.equals(ImageType.IMAGETHUMBHIGHRES.toString(), ignoreCase = true)
        }?.uri }.getOrNull(),
        autoReloadAmount = autoReloadProfile?.amount ?: 0.0,
        autoReloadTriggerAmount = autoReloadProfile?.triggerAmount ?: 0.0,
        paymentMethodId = autoReloadProfile?.paymentMethodId,
        autoReloadStatus = autoReloadProfile?.status
    )

    /**
     * toString returns the wire value so toCard can compare it straight against imageType.
     */
    enum class ImageType(private val _value: String) {
        IMAGEHIGHRES("androidFullXxhdpi"),
        IMAGETHUMBHIGHRES("androidThumbXxhdpi");

        override fun toString() = _value
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must equal the read order in CREATOR, because a Parcel holds no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(cardNumber)
        parcel.writeString(nickname)
        parcel.writeString(cardClass)
        parcel.writeString(type)
        parcel.writeString(balanceCurrencyCode)
        parcel.writeString(submarketCode)
        // A balance of 12.5 writes 1 and then 12.5, while null writes only 0, so the reader checks
        // the flag before reading a double.
        if (balance == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(balance)
        }
        parcel.writeString(balanceDate)

        // The layout is flag, element count, and then each CardImageDTO in list order. This lets
        // the reader size its list and know how many elements to read.
        if (imageUrls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageUrls.size)
            imageUrls.forEach { imageValue ->
                imageValue.writeToParcel(parcel, flags)
            }
        }
        // Each Boolean takes two ints. true writes 1,1, false writes 1,0 and null writes only 0.
        if (primary == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (primary) 1 else 0)
        }

        if (partner == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (partner) 1 else 0)
        }

        if (digital == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (digital) 1 else 0)
        }

        if (owner == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (owner) 1 else 0)
        }

        // writeStringList carries its own null marker, which createStringArrayList reads back as
        // null, so no extra flag is needed.
        parcel.writeStringList(actions)

        if (autoReloadProfile == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            autoReloadProfile.writeToParcel(parcel, flags)
        }
    }

    @Suppress("PARCELABLE_PRIMARY_CONSTRUCTOR_IS_EMPTY")
    companion object {
        @JvmField
        @Suppress("PrivatePropertyName")
        val CREATOR = object : Parcelable.Creator<CardDTO> {
            // Named arguments are evaluated in written order, so this list must keep the same
            // sequence as writeToParcel. Each readInt() == 0 consumes the presence flag before the
            // value is read.
            override fun createFromParcel(parcel: Parcel) = CardDTO(
                cardId = parcel.readString(),
                cardNumber = parcel.readString(),
                nickname = parcel.readString(),
                cardClass = parcel.readString(),
                type = parcel.readString(),
                balanceCurrencyCode = parcel.readString(),
                submarketCode = parcel.readString(),
                balance = if (parcel.readInt() == 0) null else parcel.readDouble(),
                balanceDate = parcel.readString(),
                imageUrls = if (parcel.readInt() == 0) null else {
                    // The count read here tells repeat how many CardImageDTO entries to pull from
                    // the parcel.
                    val size = parcel.readInt()
                    ArrayList<CardImageDTO>(size).apply {
                        repeat(size){
                            add(parcelableCreator<CardImageDTO>().createFromParcel(parcel))
                        }
                    }
                },
                primary = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                partner = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                digital = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                owner = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                actions = parcel.createStringArrayList(),
                autoReloadProfile = if (parcel.readInt() == 0) null else AutoReloadProfileDTO.CREATOR.createFromParcel(parcel)
            )

            // newArray returns an array of nulls of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<CardDTO?>(size)
        }
    }
}
