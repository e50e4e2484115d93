/*
 * Adds or removes an option item as an observer on the fragment's view model and reports the
 * matching toggle status.
 */
package com.jaldara.emea.order.revieworder

import o.ApplyToggle
import o.ProductVariant

internal class ObserverHandler(private val fragment: ReviewOrderFragment) :
    (ProductVariant.Option.Item, Boolean) -> ApplyToggle.Status {
    override fun invoke(
        customId: ProductVariant.Option.Item,
        wish: Boolean
    ): ApplyToggle.Status {
        // True adds and returns APPLIED, false removes and returns UNAPPLIED; the status depends
        // only on the flag, not on the view model call.
        return if (wish) {
            fragment.viewModel.addObserver(customId)
            return ApplyToggle.Status.APPLIED
        } else {
            fragment.viewModel.removeObserver(customId)
            return ApplyToggle.Status.UNAPPLIED
        }
    }
}
