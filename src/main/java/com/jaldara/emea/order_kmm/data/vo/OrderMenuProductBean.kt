/*
 * Parcelable value for one product variant: a size translation, a product id and a SKU, written to
 * a Parcel and rebuilt from it in the same field order.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class OrderMenuProductBean(
    @JvmField val sizeTranslation: TranslationDTO,
    val productId: String,
    @JvmField val sku: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order is the parcel layout: createFromParcel reads the translation, then
     * productId, then sku, so reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        sizeTranslation.writeToParcel(parcel, flags)
        writeString(productId)
        writeString(sku)
    }

    companion object CREATOR : Parcelable.Creator<OrderMenuProductBean> {
        /**
         * readString()!! throws a NullPointerException where the parcel holds a null string for
         * productId or sku.
         */
        override fun createFromParcel(parcel: Parcel): OrderMenuProductBean = parcel.run {
            OrderMenuProductBean(
                parcelableCreator<TranslationDTO>().createFromParcel(parcel),
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderMenuProductBean?> {
            return arrayOfNulls(size)
        }
    }
}
