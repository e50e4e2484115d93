package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class QuantityChangeCallback(private val fragment: ReviewOrderFragment) : Lambda<Unit>(2),
    Function2<CartProductId, Boolean, Unit> {

    /**
     * Goes through the fragment's quantity rule (increases blocked over the limit).
     */
    override fun invoke(productId: CartProductId, toggle: Boolean) {
        fragment.onQuantityChanged(productId, toggle)
    }
}
