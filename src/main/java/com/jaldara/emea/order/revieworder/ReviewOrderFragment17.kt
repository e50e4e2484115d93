package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ReviewOrderFragment17(private val fragment: ReviewOrderFragment) : Lambda<Unit>(1),
    Function1<CartProductId, Unit> {

    override fun invoke(p1: CartProductId) {
        // Asks the fragment for its cart controller on every call before updating the item.
        fragment.getCartController().updateItem(p1)
    }
}
