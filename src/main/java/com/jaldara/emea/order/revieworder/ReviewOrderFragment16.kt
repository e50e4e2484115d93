/*
 * Forwards a product id and its note text to the item note changer, which is fetched from the
 * fragment on each call.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ReviewOrderFragment16(private val fragment: ReviewOrderFragment) : Lambda<Unit>(2),
    Function2<CartProductId, String, Unit> {

    override fun invoke(productId: CartProductId, note: String) {
        fragment.getItemNoteChanger()(productId, note)
    }
}
