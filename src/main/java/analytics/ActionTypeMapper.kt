/*
 * Maps a PairBase's kind or a MenuQuery value to the EcommerceEvent it represents, returning null
 * when no branch matches.
 */
package analytics

/**
 * Compares kind against the PreferencesMapper constants in the order listed, and the first equal
 * constant wins.
 */
fun PairBase.toEvent(): EcommerceEvent? {
    return when (kind) {
        PreferencesMapper.firstSlot -> EcommerceEvent.Checkout
        PreferencesMapper.secondSlot -> EcommerceEvent.ViewCart
        PreferencesMapper.thirdSlot -> EcommerceEvent.ViewItemList
        PreferencesMapper.fourthSlot -> EcommerceEvent.Purchase
        PreferencesMapper.fifthSlot -> EcommerceEvent.Refund
        PreferencesMapper.stubCountSlot -> EcommerceEvent.AddToCart
        PreferencesMapper.sixthSlot -> EcommerceEvent.RemoveFromCart
        else -> null
    }
}

/**
 * Any MenuQuery value other than these four yields null.
 */
fun MenuQuery.toEvent(): EcommerceEvent? {
    return when (this) {
        MenuQuery.MENU -> EcommerceEvent.SelectItem
        MenuQuery.FAVORITES -> EcommerceEvent.ViewItem
        MenuQuery.PREVIOUS -> EcommerceEvent.ViewPromotion
        MenuQuery.FEATURED -> EcommerceEvent.SelectPromotion
        else -> null
    }
}
