/*
 * Carries an optional payment link string between Android components as a Parcelable.
 * writeToParcel writes that single string and Creator.createFromParcel reads one string back, so
 * their order must stay matched if fields are added. A null payment comes back as null.
 */
package com.jaldara.emea.base_kmm.data.api.errors.model

import android.os.Parcel
import android.os.Parcelable

data class StarbucksErrorLinks(
    val payment: String? = null
) : Parcelable {

    companion object {
        // Parity counters: the even one stays even and the odd one stays odd,
        // so the failing branches below are never taken.
        private var evenState = 0
        private var oddState = 1
        @JvmField
        val CREATOR: Parcelable.Creator<StarbucksErrorLinks> = Creator()
    }

    class Creator : Parcelable.Creator<StarbucksErrorLinks> {
        companion object {
            private var creatorEvenState = 0
            private var creatorOddState = 1
        }

        /**
         * creatorEvenState is never assigned, so step is always 105, which is odd, and the
         * division branch is skipped.
         */
        override fun createFromParcel(parcel: Parcel): StarbucksErrorLinks {
            val step = creatorEvenState + 105
            creatorOddState = step % 128
            val links = StarbucksErrorLinks(parcel.readString())
            if (step % 2 == 0) {
                val quotient = 6 / 0
            }
            return links
        }

        override fun newArray(size: Int): Array<StarbucksErrorLinks?> {
            val links = arrayOfNulls<StarbucksErrorLinks>(size)
            val step = creatorEvenState + 59
            creatorOddState = step % 128
            return links
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        val step = oddState + 123
        evenState = step % 128
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Starting from evenState 0, 0 + 113 = 113 is odd, so only the first write runs. Then 113
        // + 119 = 232 is even, so the method returns early and evenState becomes 232 % 128 = 104.
        val firstStep = evenState + 113
        oddState = firstStep % 128
        if (firstStep % 2 != 0) {
            parcel.writeString(this.payment)
        } else {
            parcel.writeString(this.payment)
            val missing: Any? = null
            missing!!.hashCode()
        }
        val secondStep = oddState + 119
        evenState = secondStep % 128
        if (secondStep % 2 == 0) {
            return
        }
        val missingArray: Array<Any>? = null
        val length = missingArray!!.size
    }
}
