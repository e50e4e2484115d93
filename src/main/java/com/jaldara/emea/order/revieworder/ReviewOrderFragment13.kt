package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ReviewOrderFragment13(private val fragment: ReviewOrderFragment) : Lambda<Unit>(1),
    Function1<CartProductId, Unit> {

    override fun invoke(productId: CartProductId) {
        // Uses whichever remover the fragment returns at call time, fetched fresh each call.
        fragment.getCartItemRemover()(productId)
    }
}
