/*
 * Holds an optional hosted-payment reference and URL, usable with kotlinx serialization and
 * passable between Android components as a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class HostedPaymentDetailsDTO(
    val reference: String? = null,
    val url: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes reference before url; createFromParcel reads them back in that same order, so both
     * methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reference)
        parcel.writeString(url)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HostedPaymentDetailsDTO> = Creator()
    }

    class Creator: Parcelable.Creator<HostedPaymentDetailsDTO> {
        override fun createFromParcel(parcel: Parcel): HostedPaymentDetailsDTO {
            return parcel.run { HostedPaymentDetailsDTO(readString(), readString()) }
        }

        override fun newArray(size: Int): Array<HostedPaymentDetailsDTO?> {
            return arrayOfNulls(size)
        }

    }
}
