/*
 * Turns a product checkbox event into a presenter call, using the CartProductId's int value as the
 * index; checked selects the product and unchecked deselects it.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CartProductId

private class ReviewOrderFragment32(
    private val fragment: ReviewOrderFragment
) : Function2<CartProductId, Boolean, Unit> {
    override fun invoke(p1: CartProductId, p2: Boolean) {
        onProductChecked(p1.value, p2)
    }

    fun onProductChecked(index: Int, checked: Boolean) {
        if (checked) fragment.presenter.onProductSelected(index) else fragment.presenter.onProductDeselected(index)
    }
}
