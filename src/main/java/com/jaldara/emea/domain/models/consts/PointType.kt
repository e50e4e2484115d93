package com.jaldara.emea.domain.models.consts

/**
 * String names of point entry types, inlined as compile-time constants wherever they are used.
 */
object PointType {
    const val PURCHASES = "Purchases"
    const val EXPIRATION = "Expiration"
    const val PROMOTION = "Promotion"
    const val CANCELLATION = "Cancellation"
    const val MANUALADD = "ManualAdd"
    const val REDEMPTION = "Redemption"
    const val BONUSPURCHASES = "BonusPurchases"
    const val GROCERY = "Grocery"
    const val GROCERYPURCHASE = "GroceryPurchase"
    /**
     * This value contains a space, unlike the others, so exact comparisons must keep it.
     */
    const val TIER_CHANGE = "Tier Change"
}
