/*
 * Wraps a line removal as a one-argument function object; the fragment's orderModel is read at
 * each call, not when the callback is built.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class RemoveItemCallback(private val fragment: ReviewOrderFragment) : Lambda<Unit>(1),
    Function1<CartProductId, Unit> {

    override fun invoke(productId: CartProductId) {
        // Removes the line through the fragment's view model.
        fragment.orderModel.removeItem(productId)
    }
}
