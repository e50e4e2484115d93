/*
 * Holds the display attributes of one history entry as a Parcelable value, along with a Builder
 * that fills it from a HistoryEntry. The Builder takes the id, currency type, timestamp, month,
 * card nickname and starting purchase channel from the entry, and callers set the rest through
 * chained setters before calling build(). The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, and each nullable number and the channel is preceded by an int
 * flag.
 */
package com.jaldara.emea.features.profile.history.builders

import android.os.Parcel
import android.os.Parcelable
import com.jaldara.emea.history_kmm.data.vo.CardMinimal
import com.jaldara.emea.history_kmm.data.vo.PaymentDetails
import java.util.Calendar
import common.HistoryEntry
import o.PurchaseChannel

/**
 * The primary constructor's parameter order is the order the Parcel constructor reads fields in,
 * so changing one means changing both it and writeToParcel.
 */
data class HistoryAttributeSet(
    val id: String?,
    val type: String?,
    val itemDescription: String?,
    val supplemental: String?,
    val supplemental2: String?,
    val starsAmount: Float?,
    val transactionAmount: Double?,
    val timestamp: Long?,
    val drawableResource: Int,
    val showPlus: Boolean,
    val hideDollarAmount: Boolean,
    val isTappable: Boolean,
    val monthIndex: Int,
    val _cardNickname: String?,
    val paymentDetails: PaymentDetails?,
    val purchaseChannel: PurchaseChannel?
) : Parcelable {

    /**
     * This constructor requires non-null id, type, itemDescription, supplemental and
     * transactionAmount, takes timestamp and monthIndex earlier, and forwards everything to the
     * primary constructor; build() resolves here because the named argument cardNickname exists
     * only in this constructor.
     */
    constructor(
        id: String,
        type: String,
        timestamp: Long?,
        monthIndex: Int,
        itemDescription: String,
        supplemental: String,
        supplemental2: String?,
        starsAmount: Float?,
        transactionAmount: Double,
        drawableResource: Int,
        showPlus: Boolean,
        hideDollarAmount: Boolean,
        isTappable: Boolean,
        cardNickname: String?,
        paymentDetails: PaymentDetails?,
        purchaseChannel: PurchaseChannel?
    ) : this(
        id,
        type,
        itemDescription,
        supplemental,
        supplemental2,
        starsAmount,
        transactionAmount,
        timestamp,
        drawableResource,
        showPlus,
        hideDollarAmount,
        isTappable,
        monthIndex,
        cardNickname,
        paymentDetails,
        purchaseChannel
    )

    /**
     * Gives callers an empty string instead of null when the entry had no card or the card had no
     * nickname.
     */
    val cardNickname: String
        get() = _cardNickname ?: ""

    /**
     * Each nullable number and the channel is read as a flag int first, where 0 means null and the
     * value itself is skipped; PurchaseChannel.valueOf throws if the stored name matches no
     * constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(HistoryAttributeSet::class.java.classLoader),
        if (parcel.readInt() == 0) null else PurchaseChannel.valueOf(
            parcel.readString()!!
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(itemDescription)
        parcel.writeString(supplemental)
        parcel.writeString(supplemental2)
        // A present value is written as flag 1 followed by the value, for example 2.5f becomes 1
        // then 2.5, while null becomes just 0 so the reader knows not to read a float.
        if (starsAmount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeFloat(starsAmount)
        }
        if (transactionAmount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(transactionAmount)
        }
        if (timestamp == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        // Booleans are stored as ints 1 and 0 and read back as true for anything non-zero.
        parcel.writeInt(drawableResource)
        parcel.writeInt(if (showPlus) 1 else 0)
        parcel.writeInt(if (hideDollarAmount) 1 else 0)
        parcel.writeInt(if (isTappable) 1 else 0)
        parcel.writeInt(monthIndex)
        parcel.writeString(_cardNickname)
        // The Parcel constructor reads this back with readParcelable using this class's class
        // loader.
        parcel.writeParcelable(paymentDetails, flags)
        if (purchaseChannel == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The channel is stored by enum constant name, so the name written must still exist
            // when the parcel is read.
            parcel.writeString(purchaseChannel.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryAttributeSet> {
        override fun createFromParcel(parcel: Parcel): HistoryAttributeSet {
            return HistoryAttributeSet(parcel)
        }

        override fun newArray(size: Int): Array<HistoryAttributeSet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Fields taken from the entry are fixed when the Builder is created, and the remaining fields
     * keep their defaults unless a setter is called.
     */
    class Builder(entry: HistoryEntry) {

        private val id: String = entry.id

        private val timestamp = entry.created

        /**
         * Calendar.MONTH is zero-based and uses the device's default time zone, so an entry
         * created in mid-March gives 2, and one near a month boundary can land in either month
         * depending on the zone.
         */
        private val monthIndex: Int
        init {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = entry.created
            }
            monthIndex = calendar.get(Calendar.MONTH)
        }

        private val type: String = entry.currency

        private var itemDescription: String = ""

        private var supplemental: String = ""

        /**
         * The text and stars defaults are non-null, so the built object only holds null here if a
         * setter was passed null.
         */
        private var supplemental2: String? = ""

        private var starsAmount: Float? = 0f

        private var transactionAmount: Double = 0.0

        /**
         * The value -1 stays as the resource when drawableResource() is never called.
         */
        private var drawableResource: Int = -1

        private var showPlus: Boolean = false

        private var hideDollarAmount: Boolean = false

        private var isTappable: Boolean = false

        private val card: CardMinimal? = entry.card

        private var paymentDetails: PaymentDetails? = null

        /**
         * This starts from the entry but can be replaced with purchaseChannel().
         */
        private var purchaseChannel: PurchaseChannel? = PurchaseChannel.from(entry.channel)

        fun itemDescription(itemDescription: String) =
            apply { this.itemDescription = itemDescription }

        fun supplemental(supplemental: String) =
            apply { this.supplemental = supplemental }

        fun supplemental2(supplemental2: String?) =
            apply { this.supplemental2 = supplemental2 }

        fun starsAmount(starsAmount: Float?) =
            apply { this.starsAmount = starsAmount }

        fun transactionAmount(transactionAmount: Double) =
            apply { this.transactionAmount = transactionAmount }

        fun drawableResource(drawableResource: Int) =
            apply { this.drawableResource = drawableResource }

        fun showPlus() = apply { this.showPlus = true }

        fun hideDollarAmount() = apply { this.hideDollarAmount = true }

        /**
         * The lambda runs once, immediately, so its result reflects state at this call and not at
         * build().
         */
        fun isTappable(isTappable: () -> Boolean) =
            apply { this.isTappable = isTappable() }

        fun paymentDetails(paymentDetails: PaymentDetails?) =
            apply { this.paymentDetails = paymentDetails }

        fun purchaseChannel(purchaseChannel: PurchaseChannel) =
            apply { this.purchaseChannel = purchaseChannel }

        /**
         * cardNickname is null when the entry has no card, which the cardNickname getter turns
         * into an empty string; each call creates a new instance from the Builder's current
         * values.
         */
        fun build() = HistoryAttributeSet(
            id = id,
            type = type,
            supplemental = supplemental,
            supplemental2 = supplemental2,
            starsAmount = starsAmount,
            itemDescription = itemDescription,
            transactionAmount = transactionAmount,
            timestamp = timestamp,
            drawableResource = drawableResource,
            showPlus = showPlus,
            hideDollarAmount = hideDollarAmount,
            isTappable = isTappable,
            monthIndex = monthIndex,
            cardNickname = card?.cardNickname,
            paymentDetails = paymentDetails,
            purchaseChannel = purchaseChannel
        )
    }
}
