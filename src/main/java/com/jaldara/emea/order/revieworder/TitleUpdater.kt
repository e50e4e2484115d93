/*
 * Formats the cart item count into the review_order_items_title string and sets it as the toolbar
 * title.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order.R

internal class TitleUpdater(private val fragment: ReviewOrderFragment) : (Int) -> Unit {
    override fun invoke(itemsInCart: Int) {
        fragment.binding.toolbar.title =
            fragment.getString(R.string.review_order_items_title,
                itemsInCart.toString()
            )
    }

}
