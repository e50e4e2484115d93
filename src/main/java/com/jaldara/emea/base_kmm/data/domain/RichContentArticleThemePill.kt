/*
 * Carries the pill's background and fontColor as nullable strings and makes them Parcelable.
 * Equality and hash compare both strings by value. writeToParcel writes background and then
 * fontColor, and Creator reads them back in that order.
 */
package com.jaldara.emea.base_kmm.data.domain

import android.os.Parcel
import android.os.Parcelable

class RichContentArticleThemePill(
    val background: String?,
    val fontColor: String?,
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RichContentArticleThemePill) return false
        return background == other.background && fontColor == other.fontColor
    }

    override fun hashCode(): Int {
        // For example, if both strings are null the hash is 0.
        return (background?.hashCode() ?: 0) * 31 + (fontColor?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "RichContentArticleThemePill(background=$background, fontColor=$fontColor)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns null for it, so no presence flag is
        // written here, unlike in the theme class.
        parcel.writeString(background)
        parcel.writeString(fontColor)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RichContentArticleThemePill> {
        override fun createFromParcel(parcel: Parcel): RichContentArticleThemePill {
            // Kotlin evaluates arguments left to right, so the first read fills background,
            // matching the write order.
            return RichContentArticleThemePill(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RichContentArticleThemePill?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentArticleThemePill> = Creator()
    }
}
