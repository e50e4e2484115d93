/*
 * Carries one carousel entry's image URL, category, title and optional call-to-action through an
 * Android Parcel; the nested Creator must read fields back in the exact order writeToParcel writes
 * them.
 */
package com.jaldara.emea.base_kmm.data.domain

import android.os.Parcel
import android.os.Parcelable

data class RichContentCarouselItem(val imageUrl: String?, val category: String?, val title: String?, val cta: RichContentItemCta?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(category)
        parcel.writeString(title)
        // A presence flag precedes the optional CTA
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RichContentCarouselItem> {
        /**
         * Reads the three strings in write order, then the flag: 0 gives a null CTA, any other
         * value parses the CTA from the following bytes.
         */
        override fun createFromParcel(parcel: Parcel): RichContentCarouselItem = RichContentCarouselItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else RichContentItemCta.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<RichContentCarouselItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentCarouselItem> = Creator()
    }
}
