/*
 * Carries a call-to-action's label, type and optional value, and is Parcelable so Android can pass
 * it between components. writeToParcel writes label, type name, then value, and the private
 * constructor reads them back in that order, so the two must change together.
 */
package com.jaldara.emea.base_kmm.data.domain

import android.os.Parcel
import android.os.Parcelable
import o.RichContentValidation
import shared.CtaType

data class RichContentItemCta(
    val label: String?,
    val type: CtaType,
    val value: String?
) : Parcelable{

    /** Wraps [data] as a present result, or an absent one with an empty value when it is null. */
    fun validationFor(data: String?) = data?.let {
        RichContentValidation(true, it)
    } ?: RichContentValidation(false, "")

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        // The type travels as its constant name; valueOf on the reading side throws if that name
        // is missing from CtaType.
        writeString(type.name)
        writeString(value)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentItemCta> = object : Parcelable.Creator<RichContentItemCta> {
            override fun createFromParcel(source: Parcel): RichContentItemCta = RichContentItemCta(source)
            override fun newArray(size: Int): Array<RichContentItemCta?> = arrayOfNulls(size)
        }
    }

    /**
     * Called only through CREATOR.
     */
    private constructor(source: Parcel) : this(
        label = source.readString(),
        type = CtaType.valueOf(source.readString()!!),
        value = source.readString()
    )
}
