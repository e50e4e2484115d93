/*
 * Parcelable group of product beans under one size translation. writeToParcel writes the
 * translation, then a bean count, then each bean through OrderMenuProductBean.writeToParcel.
 * CREATOR reads them back in that same sequence through createSizeFromParcel, so both sides must
 * keep it.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class OrderMenuProductSize(
    @JvmField val sizeTranslation: TranslationDTO,
    val beans: List<OrderMenuProductBean>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        sizeTranslation.writeToParcel(parcel, flags)
        // The count prefix tells the reader how many bean records follow; for example, two beans
        // write 2 and then two bean records.
        writeInt(beans.size)
        beans.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<OrderMenuProductSize> {
        override fun createFromParcel(parcel: Parcel): OrderMenuProductSize = parcel.run {
            createSizeFromParcel(this@run)
        }


        private fun createSizeFromParcel(parcel: Parcel): OrderMenuProductSize =
            parcel.run {
                val translationDTO = parcelableCreator<TranslationDTO>().createFromParcel(this@run)
                val beanSize: Int = readInt()
                val beanList: MutableList<OrderMenuProductBean> =
                    ArrayList<OrderMenuProductBean>(beanSize)
                // Each pass consumes one bean record written by writeToParcel, and a count of zero
                // leaves the list empty.
                for (idx in 0 until beanSize) {
                    beanList.add(OrderMenuProductBean.createFromParcel(this@run))
                }
                OrderMenuProductSize(translationDTO, beanList)
            }

        override fun newArray(size: Int): Array<OrderMenuProductSize?> =
            arrayOfNulls(size)
    }
}
