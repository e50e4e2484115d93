/*
 * Holds a size code with an optional translation and makes it Parcelable by hand, with value
 * equality over both fields. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: the code string, then an int presence flag, then the translation's own parcel data only
 * when the flag is 1.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class ProductSize(
    val sizeCode: String = "",
    val translation: TranslationDTO? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSize) return false

        if (sizeCode != other.sizeCode) return false
        if (translation != other.translation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sizeCode.hashCode()
        result = 31 * result + (translation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductSize(sizeCode=$sizeCode, translation=$translation)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.sizeCode)
        // The flag tells the reader whether translation data follows; createFromParcel treats 0 as
        // null and any other value as present.
        if (this.translation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.translation.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductSize> {
        override fun createFromParcel(parcel: Parcel): ProductSize {
            // The non-null assertion relies on writeToParcel having written the non-null sizeCode
            // first.
            return ProductSize(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<TranslationDTO>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductSize?> {
            return arrayOfNulls(size)
        }
    }
}
