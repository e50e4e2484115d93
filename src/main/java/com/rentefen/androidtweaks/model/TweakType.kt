/*
 * Models a tweak's value as one of four Parcelable variants, which MMTweak nests with
 * writeParcelable. The Boolean, Int and String variants get generated parcel code from @Parcelize.
 * NullableBooleanTweak writes its own code: a presence int, then the value as 0 or 1 only when it
 * is non-null.
 */
package com.rentefen.androidtweaks.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so every variant is declared here and a when over TweakType can be exhaustive.
 */
sealed class TweakType : Parcelable {
    @Parcelize
    data class BooleanTweak(@JvmField val value: Boolean) : TweakType() {
        override fun toString(): String {
            return "BooleanTweak(onGetStatsCompleted=" + value + ")"
        }
    }

    @Parcelize
    data class IntTweak(@JvmField val value: Int) : TweakType() {
        override fun toString(): String {
            return "IntTweak(onGetStatsCompleted=" + value + ")"
        }
    }

    @Parcelize
    data class StringTweak(@JvmField val value: String) : TweakType() {
        override fun toString(): String {
            return "StringTweak(b006300630063c0063c=" + value + ")"
        }
    }

    data class NullableBooleanTweak(@JvmField val value: Boolean?) : TweakType() {
        companion object CREATOR : Parcelable.Creator<NullableBooleanTweak> {
            override fun createFromParcel(parcel: Parcel): NullableBooleanTweak {
                // A second int is read only when the first is nonzero, so reading stays aligned
                // with what was written. true comes from 1, 1 and null comes from a single 0.
                return NullableBooleanTweak(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<NullableBooleanTweak?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String {
            return "NullableBooleanTweak(IPackageStatsObserver\$Stub=" + value + ")"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The let block writes the 1 marker itself and then returns the value's int for the outer
         * writeInt. For null, let is skipped and the outer call writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null value is written as 0; otherwise a 1 marker is followed by the value
            parcel.writeInt(value?.let { parcel.writeInt(1); if (it) 1 else 0 } ?: 0)

        }

    }
}
