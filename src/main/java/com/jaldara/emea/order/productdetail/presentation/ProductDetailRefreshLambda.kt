/*
 * Exposes the fragment's reloadProduct as a no-argument function.
 */
package com.jaldara.emea.order.productdetail.presentation

class ProductDetailRefreshLambda(private val fragment: ProductDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.reloadProduct()
    }
}
