package model

// A reward offer of the rewards store.
data class CouponOffer(val rootOfferId: String, val storeOfferId: String, val offerDetails: OfferDetails)
