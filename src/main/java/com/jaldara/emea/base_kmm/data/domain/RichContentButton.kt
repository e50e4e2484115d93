/*
 * Holds an optional title and call-to-action and lets them be written to and rebuilt from an
 * Android Parcel. writeToParcel writes the title, then a presence flag, then the cta's own fields.
 * Creator.readButton reads them back in that same order, so the two must change together.
 */
package com.jaldara.emea.base_kmm.data.domain

import android.os.Parcel
import android.os.Parcelable
import o.RichContentValidation

class RichContentButton(
    val title: String?,
    val cta: RichContentItemCta?
) : Parcelable {
    /**
     * A non-null link gives a passing validation that carries the link. A null link gives a
     * failing one with an empty string.
     */
    fun validationFor(deepLinkUrl: String?): RichContentValidation =
        deepLinkUrl?.let { RichContentValidation(true, it) }
            ?: RichContentValidation(false, "")

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RichContentButton) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (cta != other.cta) {
            return false
        }
        return true
    }

    /**
     * Multiplies the title hash by 31 and adds the cta hash, using 0 for nulls. It covers the same
     * two fields that equals compares.
     */
    override fun hashCode(): Int {
        val result = (title?.hashCode() ?: 0) * 31
        return result + (cta?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("RichContentButton(title=")
        sb.append(title)
        sb.append(", cta=")
        sb.append(cta)
        sb.append(")")
        return sb.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A leading int flag tells the reader whether a cta follows.
        if (cta != null) {
            dest.writeInt(1)
            cta.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<RichContentButton> {
        override fun createFromParcel(parcel: Parcel): RichContentButton {
            return readButton(parcel)
        }

        override fun newArray(size: Int): Array<RichContentButton?> {
            return newButtons(size)
        }

        fun newButtons(size: Int): Array<RichContentButton?> {
            return arrayOfNulls<RichContentButton>(size)
        }

        fun readButton(parcel: Parcel): RichContentButton {
            return RichContentButton(
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    RichContentItemCta.CREATOR.createFromParcel(parcel)
                }
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentButton> = Creator()
    }
}
