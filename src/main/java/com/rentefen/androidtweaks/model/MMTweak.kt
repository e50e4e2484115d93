/*
 * Holds one tweak's style, labels, typed value, key and enabled flag, and carries them across
 * Android Parcels. writeToParcel and the CREATOR companion must handle the fields in the same
 * order: style by enum name, name, title, the TweakType as a nested Parcelable, key, then enabled
 * as an int.
 */
package com.rentefen.androidtweaks.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import shared.TweakStyle

data class MMTweak(
    @JvmField val style: TweakStyle,
    @JvmField val name: String,
    @JvmField val title: String,
    @JvmField val type: TweakType,
    private val key: String = "",
    @JvmField val enabled: Boolean = false
) : Parcelable {

    /**
     * Computed from title and not written to the parcel. Because it is declared outside the
     * constructor, it is not part of equals or hashCode. For example, "Dark Mode" gives
     * "dark_mode".
     */
    @JvmField
    val slug = title.lowercase(Locale.US).replace(" ", "_")

    companion object CREATOR : Parcelable.Creator<MMTweak> {
        override fun createFromParcel(parcel: Parcel): MMTweak {
            // A missing string or type makes !! throw a NullPointerException. A style name with no
            // matching constant makes valueOf throw.
            return MMTweak(
                TweakStyle.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<TweakType>(MMTweak::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MMTweak?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "MMTweak(onGetStatsCompleted=" + style + ", asInterface=" + name +
            ", IPackageStatsObserver\$Stub=" + title + ", asBinder=" + type +
            ", IPackageStatsObserver=" + key + ", IPackageStatsObserver\$Stub\$dppppp=" + enabled + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(style.name)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeParcelable(type, flags)
        parcel.writeString(key)
        parcel.writeInt(if (enabled) 1 else 0)
    }


}
