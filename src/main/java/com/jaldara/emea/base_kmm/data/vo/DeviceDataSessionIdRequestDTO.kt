/*
 * Holds a payment session request that kotlinx.serialization can serialize and that Android can
 * pass between components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Both methods must therefore
 * change together. Each nullable field is preceded by an int flag: 0 means null, and 1 means the
 * value follows. The companion CREATOR is the entry point Android uses to rebuild instances.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDataSessionIdRequestDTO(
    @JvmField val deviceData: DeviceDataSessionIdDTO,
    @JvmField val currency: String,
    @JvmField val challenge: ChallengeUrlDTO,
    private val amount: Int,
    @JvmField val triggerAmount: Int?,
    private val paymentMethodId: String,
    @JvmField val acceptTerms: Boolean?,
    @JvmField val risk: AccertifyRiskDTO? = null,
) : Parcelable {

    /**
     * amount and paymentMethodId are private, so these accessors are the only way outside code
     * reads them.
     */
    fun amountValue(): Int = amount

    fun paymentMethodIdValue(): String = paymentMethodId

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Non-null nested objects are written directly with no presence flag, so the reader must
        // call their creators unconditionally.
        deviceData.writeToParcel(dest, flags)
        dest.writeString(currency)
        challenge.writeToParcel(dest, flags)
        dest.writeInt(amount)
        // For example, a triggerAmount of 500 writes 1 then 500, while null writes a single 0.
        if (triggerAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(triggerAmount)
        }
        dest.writeString(paymentMethodId)
        if (acceptTerms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int, and createFromParcel maps any nonzero value back to
            // true.
            dest.writeInt(if (acceptTerms) 1 else 0)
        }
        if (risk == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            risk.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceDataSessionIdRequestDTO> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceDataSessionIdRequestDTO> {
        override fun createFromParcel(parcel: Parcel): DeviceDataSessionIdRequestDTO {
            val deviceData = DeviceDataSessionIdDTO.CREATOR.createFromParcel(parcel)
            // The !! throws if this position holds a null string, which cannot happen for a parcel
            // written by writeToParcel above.
            val currency = parcel.readString()!!
            val challenge = parcelableCreator<ChallengeUrlDTO>().createFromParcel(parcel)
            val amount = parcel.readInt()
            val triggerAmount =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            val paymentMethodId = parcel.readString()!!
            val acceptTerms =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            val risk =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<AccertifyRiskDTO>().createFromParcel(parcel)
                }
            return DeviceDataSessionIdRequestDTO(
                deviceData = deviceData,
                currency = currency,
                challenge = challenge,
                amount = amount,
                triggerAmount = triggerAmount,
                paymentMethodId = paymentMethodId,
                acceptTerms = acceptTerms,
                risk = risk,
            )
        }

        /**
         * The Parcelable framework fills this null-initialized array itself.
         */
        override fun newArray(size: Int): Array<DeviceDataSessionIdRequestDTO?> = arrayOfNulls(size)
    }
}
