/*
 * Carries a list of tenders for a payment request, with an optional access token, provider type
 * and risk data, and parcels them by hand: writeToParcel writes a count, each tender, two strings
 * and the risk, and Creator reads them back in that same order.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO
import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.HostedPaymentUrl
import kotlinx.serialization.Serializable

@Serializable
data class TendersDTO(
    val tenders: List<TenderDTO>,
    @JvmField var access_token: String? = null,
    @JvmField val paymentProviderType: String?,
    @JvmField val risk: AccertifyRiskDTO? = null
): Parcelable {

    /**
     * Wraps a single tender in a one-element list, leaving access_token and risk null.
     */
    constructor(
        id: String?,
        amountToCharge: String,
        type: String,
        tokenType: String?,
        token: String?,
        paymentProviderType: String?,
        challenge: ChallengeUrlDTO?,
        hostedPayment: HostedPaymentUrl?,
        billingAddress: BillingAddressDTO?
    ) : this(
        listOf(
            TenderDTO(
                id,
                amountToCharge,
                type,
                tokenType,
                token,
                challenge,
                hostedPayment,
                billingAddress
            )
        ), paymentProviderType = paymentProviderType
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count comes first so the reader knows how many tenders follow; an empty list
            // writes 0 and reads back as an empty list.
            writeInt(tenders.size)
            for (dto in tenders) {
                dto.writeToParcel(this, flags)
            }
            writeString(access_token)
            writeString(paymentProviderType)
            writeParcelable(risk, flags)
        }
    }

    class Creator : Parcelable.Creator<TendersDTO> {
        override fun createFromParcel(parcel: Parcel): TendersDTO {
            with(parcel) {
                return TendersDTO(buildList {
                    // Arguments are evaluated left to right, so the tenders are read before the
                    // two strings and the risk, which matches the write order.
                    repeat(readInt()) {
                        add(parcelableCreator<TenderDTO>().createFromParcel(this@with))
                    }
                }, readString(), readString(), readParcelable(TendersDTO::class.java.classLoader))
            }
        }

        override fun newArray(size: Int): Array<TendersDTO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TendersDTO> = Creator()
    }
}
