package com.jaldara.emea.ui.widgets.bottomsheetmenu

import android.os.Parcel
import android.os.Parcelable

class BottomSheetItemModel(@JvmField val icon: Int,
                           val label: String?,
                           val id: Int,
                           val extra: Int) : Parcelable {

    /**
     * The shorter constructors set icon to 0, and this one also sets extra to 0.
     */
    constructor(label: String?, id: Int) : this(0, label, id, 0)

    constructor(label: String?, id: Int, extra: Int) : this(0, label, id, extra)

    /** Parcelable part */

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(icon)
        dest.writeString(label)
        dest.writeInt(id)
        dest.writeInt(extra)
    }

    class Creator : Parcelable.Creator<BottomSheetItemModel> {
        /**
         * Reads must follow the write order in writeToParcel (icon, label, id, extra).
         * Reordering either side silently swaps the field values.
         */
        override fun createFromParcel(source: Parcel): BottomSheetItemModel = BottomSheetItemModel(
                source.readInt(),
                source.readString(),
                source.readInt(),
                source.readInt()
        )

        override fun newArray(size: Int): Array<BottomSheetItemModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BottomSheetItemModel> = Creator()
    }

    /** Data type part */

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        if (other !is BottomSheetItemModel) {
            return false
        }

        if (icon != other.icon) return false
        if (label != other.label) return false
        if (id != other.id) return false
        if (extra != other.extra) return false

        return true
    }

    /**
     * Uses the same four fields as equals so equal models hash alike. For example, icon 0, null
     * label, id 1 and extra 2 give 0, 0, 1, 33.
     */
    override fun hashCode(): Int {
        var result = icon
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + id
        result = 31 * result + extra
        return result
    }

    override fun toString(): String {
        return "BottomSheetItemModel(asInterface=$icon, b006300630063c0063c=$label, IPackageStatsObserver\$Stub=$id, onGetStatsCompleted=$extra)"
    }

}
