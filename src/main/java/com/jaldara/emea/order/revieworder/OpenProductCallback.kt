/*
 * Turns a product tap into a call on the fragment's order view model, packaged as a one-argument
 * Kotlin function object for the list to hold.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.ProductId
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class OpenProductCallback(private val fragment: ReviewOrderFragment) : Lambda<Unit>(1),
    Function1<ProductId, Unit> {

    override fun invoke(productId: ProductId) {
        // Opens the product through the fragment's view model.
        fragment.orderModel.openProduct(productId)
    }
}
