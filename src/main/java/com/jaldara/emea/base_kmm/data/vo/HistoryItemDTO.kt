/*
 * Carries a record of string identifiers, dates, currencies, an optional amount and optional
 * nested transaction, points, coupon, card, store and payment objects as a serializable data class
 * that can also pass through an Android Parcel. writeToParcel flattens the fields into the parcel
 * in a fixed order, and the Creator exposed as CREATOR rebuilds an instance by reading them back
 * through readFromParcel in that same order. Nested objects are written by their own writeToParcel
 * and read back through their creators, so their formats must agree as well.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class HistoryItemDTO(
  val historyId: String = "",
  val historyType: String? = null,
  val cardId: String? = null,
  val isoDate: String? = null,
  val modifiedDate: String? = null,
  val currency: String? = null,
  val localCurrency: String? = null,
  val totalAmount: Double? = 0.0,
  val svcTransaction: HistoryTransactionDTO? = null,
  val purchaseChannel: String? = null,
  val points: ArrayList<HistoryPointsDTO>? = arrayListOf(),
  val coupon: CouponDTO? = null,
  val card: CardDTO? = null,
  val store: StoreDTO? = null,
  val payment: PaymentDetailsDTO? = null
) : Parcelable {

  /**
   * Fields go out in declaration order; each nullable non-string value is preceded by an int flag,
   * 1 when present and 0 when null, while strings rely on writeString to record null themselves.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(historyId)
    parcel.writeString(historyType)
    parcel.writeString(cardId)
    parcel.writeString(isoDate)
    parcel.writeString(modifiedDate)
    parcel.writeString(currency)
    parcel.writeString(localCurrency)
    if (totalAmount != null) {
      parcel.writeInt(1)
      parcel.writeDouble(totalAmount)
    } else {
      parcel.writeInt(0)
    }
    if (svcTransaction == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      svcTransaction.writeToParcel(parcel, flags)
    }
    parcel.writeString(purchaseChannel)
    // The list is written as flag, size, then each item, so two points write 1, 2 and two item
    // payloads, an empty list writes 1, 0, and null writes only 0.
    if (points != null) {
      parcel.writeInt(1)
      parcel.writeInt(points.size)
      for (i in points) {
        i.writeToParcel(parcel, flags)
      }
    } else {
      parcel.writeInt(0)
    }
    if (coupon != null) {
      parcel.writeInt(1)
      coupon.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (card != null) {
      parcel.writeInt(1)
      card.writeToParcel(parcel, flags)
    } else {
      parcel.writeInt(0)
    }
    if (store == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      store.writeToParcel(parcel, flags)
    }
    if (payment == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      payment.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  /**
   * Must read in exactly the order writeToParcel wrote, or every later value is misaligned;
   * historyId is asserted non-null because the writer writes the non-null property.
   */
  private fun readFromParcel(parcel: Parcel): HistoryItemDTO = HistoryItemDTO(
    historyId = parcel.readString()!!,
    historyType = parcel.readString(),
    cardId = parcel.readString(),
    isoDate = parcel.readString(),
    modifiedDate = parcel.readString(),
    currency = parcel.readString(),
    localCurrency = parcel.readString(),
    totalAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
    svcTransaction = if (parcel.readInt() == 0) null else parcelableCreator<HistoryTransactionDTO>().createFromParcel(
      parcel
    ),
    purchaseChannel = parcel.readString(),
    points = if (parcel.readInt() != 0) {
      val points: ArrayList<HistoryPointsDTO> = arrayListOf()
      // The count read here is the size written after the presence flag, so an empty list reads
      // back as empty rather than null.
      repeat(parcel.readInt()) {
        points.add(HistoryPointsDTO.CREATOR.createFromParcel(parcel))
      }
      points
    } else null,
    coupon = if (parcel.readInt() == 0) null else parcelableCreator<CouponDTO>().createFromParcel(parcel),
    card = if (parcel.readInt() == 0) null else CardDTO.CREATOR.createFromParcel(parcel),
    store = if (parcel.readInt() == 0) null else parcelableCreator<StoreDTO>().createFromParcel(
      parcel
    ),
    payment = if (parcel.readInt() == 0) null else parcelableCreator<PaymentDetailsDTO>().createFromParcel(parcel)

  )

  companion object {
    // JvmField exposes CREATOR as a static field, which is where Android looks up the creator when
    // rebuilding instances.
    @JvmField
    val CREATOR: Parcelable.Creator<HistoryItemDTO> = Creator()
  }

  class Creator : Parcelable.Creator<HistoryItemDTO> {
    override fun createFromParcel(parcel: Parcel): HistoryItemDTO {
      // A default instance is built only to reach the private readFromParcel; the returned object
      // is the new one filled from the parcel.
      return HistoryItemDTO().readFromParcel(parcel)
    }

    override fun newArray(size: Int): Array<HistoryItemDTO?> {
      // Returns an array of the requested size with every slot null.
      return arrayOfNulls(size)
    }
  }
}
