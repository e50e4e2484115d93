/*
 * Builds a promotion callback from the checkout cart and the store state, then dispatches it to
 * the fragment's view model as a promotion event.
 */
package com.jaldara.emea.order.revieworder

import o.CheckoutResult
import o.PromotionCallbacks
import o.ReviewOrderEvent

internal class SubscribeAction(
    private val cart: CheckoutResult.Cart,
    private val fragment: ReviewOrderFragment
) :
    () -> Unit {
    override fun invoke() {
        // Store state is read each time the action is invoked, not when it is constructed.
        PromotionCallbacks.createCallback(cart, ReviewOrderFragment.getStoreRepository(fragment).storeState()).apply {
            fragment.viewModel.dispatch(
                ReviewOrderEvent.Action.PromotionEvent(this))
        }
    }
}
