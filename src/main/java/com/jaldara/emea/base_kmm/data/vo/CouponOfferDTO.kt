/*
 * Holds a coupon offer as deserialized, with every field optional, and converts it to the domain
 * CouponOffer.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable
import model.CouponOffer
import model.OfferDetails

@Serializable
data class CouponOfferDTO(
    val rootOfferId: String? = null,
    val rootStoreId: String? = null,
    val offerDetails: OfferDetailsDTO? = null
) {
    /**
     * Null fields are replaced with empty strings, and missing details with OfferDetails(""), so
     * conversion never fails on absent data.
     */
    fun toId(): CouponOffer = CouponOffer(
        rootOfferId ?: "",
        rootStoreId ?: "",
        offerDetails?.toOfferDetails() ?: OfferDetails("")
    )
}
