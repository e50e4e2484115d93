/*
 * Carries three optional header theme strings through an Android Parcel, writing and reading them
 * in one fixed order.
 */
package com.jaldara.emea.base_kmm.data.domain

import android.os.Parcel
import android.os.Parcelable

data class RichContentArticleThemeHeader(
    val gradientStart: String?,
    val gradientEnd: String?,
    val fontColor: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order must match the reads in createFromParcel, since Parcel values are read back
        // by position.
        dest.writeString(gradientStart)
        dest.writeString(gradientEnd)
        dest.writeString(fontColor)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RichContentArticleThemeHeader> = object : Parcelable.Creator<RichContentArticleThemeHeader> {
            // Null strings written by writeString come back as null from readString.
            override fun createFromParcel(source: Parcel): RichContentArticleThemeHeader = RichContentArticleThemeHeader(
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<RichContentArticleThemeHeader?> = arrayOfNulls(size)
        }
    }
}
