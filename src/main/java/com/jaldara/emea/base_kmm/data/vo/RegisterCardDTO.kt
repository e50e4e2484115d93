package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class RegisterCardDTO(
    val cardNumber: String? = null,
    val pin: String? = null,
    val risk: AccertifyRiskDTO? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes fields in the exact order createFromParcel reads them: card number, pin, then an int
     * flag (1 when risk is present, 0 when null), followed by the risk's own data only when the
     * flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(cardNumber)
        writeString(pin)
        risk?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterCardDTO> = object : Parcelable.Creator<RegisterCardDTO> {
            override fun createFromParcel(parcel: Parcel): RegisterCardDTO = with(parcel) {
                return RegisterCardDTO(
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        // A 0 flag means no risk data was written, so nothing more is read.
                        null
                    } else {
                        // The risk's bytes follow the flag directly, so its creator reads from the
                        // current position.
                        parcelableCreator<AccertifyRiskDTO>().createFromParcel(this)
                    }
                )
            }

            // Array slots start null.
            override fun newArray(size: Int): Array<RegisterCardDTO?> = arrayOfNulls(size)
        }
    }
}
