package com.jaldara.emea.rewards_kmm.data.vo

import io.realm.kotlin.types.RealmObject

import model.CouponOffer
import model.OfferDetails

class CouponOfferEntity : RealmObject {
    /**
     * Nullable despite the "" default, so toCouponOffer turns null into "".
     */
    var rootOfferId: String? = ""
    var storeOfferId: String? = ""
    /**
     * When null, toCouponOffer substitutes OfferDetails("").
     */
    var offerDetails: OfferDetailsEntity? = null

    /** Maps this entity to its domain model, using empty values for missing fields. */
    fun toCouponOffer() = CouponOffer(
        rootOfferId?: "",
        storeOfferId?:"",
        offerDetails?.toOfferDetails() ?: OfferDetails("")
    )
}
