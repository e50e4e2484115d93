package com.jaldara.emea.order_kmm.data.vo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

// One nutrition value of a product: the amount per serving and per 100 g/ml, as the server writes them.
@Serializable
data class Nutrient(val wholeAmount: String? = null, val amountPer100: String? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wholeAmount)
        parcel.writeString(amountPer100)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Nutrient> {
            override fun createFromParcel(parcel: Parcel) = Nutrient(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<Nutrient>(size)
        }
    }
}
