/*
 * Forwards each received string to the fragment's action handler, which is fetched anew on every
 * call.
 */
package com.jaldara.emea.order.productdetail.presentation

internal class ProductDetailStringLambda(
    private val fragment: ProductDetailFragment,
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.getActionHandler().invoke(p1)
    }
}
