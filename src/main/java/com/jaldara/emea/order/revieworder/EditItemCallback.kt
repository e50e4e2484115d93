package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class EditItemCallback(private val fragment: ReviewOrderFragment) : Lambda<Unit>(1),
    Function1<CartProductId, Unit> {

    override fun invoke(productId: CartProductId) {
        // Opens the line for editing through the fragment's view model.
        fragment.orderModel.editItem(productId)
    }
}
