/*
 * Holds an optional header and an optional pill and makes the pair Parcelable. Equality, hash and
 * string form all work on both parts by value. writeToParcel writes a presence int before each
 * part, and Creator.createFromParcel reads those flags in the same order. Header therefore always
 * comes before pill on both sides.
 */
package com.jaldara.emea.base_kmm.data.domain

import android.os.Parcel
import android.os.Parcelable

class RichContentArticleTheme(
    val header: RichContentArticleThemeHeader?,
    val pill: RichContentArticleThemePill?,
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RichContentArticleTheme) return false
        return header == other.header && pill == other.pill
    }

    override fun hashCode(): Int {
        // If both parts are null the hash is 0; if only the header is set, the hash is 31 times
        // its hash.
        return (header?.hashCode() ?: 0) * 31 + (pill?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RichContentArticleTheme(header=$header, pill=$pill)"
    }

    // Each nullable field is preceded by a presence flag: 1 if written, 0 if null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(header != null) {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)

        // The reader treats any nonzero flag as present.
        if(pill == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            pill.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RichContentArticleTheme> {
        override fun createFromParcel(parcel: Parcel): RichContentArticleTheme {
            // The flag for each part is read just before that part's body.
            return RichContentArticleTheme(
                if(parcel.readInt() == 0) null else RichContentArticleThemeHeader.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else RichContentArticleThemePill.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RichContentArticleTheme?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentArticleTheme> = Creator()
    }
}
