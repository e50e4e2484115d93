/*
 * Wraps a product identifier string in an inline value class that kotlinx.serialization can encode
 * and Android can pass through a Parcel as that one string.
 */
package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class FavouriteProductId(public val value: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<FavouriteProductId> =
            object : Parcelable.Creator<FavouriteProductId> {
                // Reads the one string that writeToParcel wrote; if a null is read there, the
                // non-null assertion throws.
                override fun createFromParcel(source: Parcel): FavouriteProductId =
                    FavouriteProductId(source.readString()!!)

                override fun newArray(size: Int): Array<FavouriteProductId?> = arrayOfNulls(size)
            }
    }
}
