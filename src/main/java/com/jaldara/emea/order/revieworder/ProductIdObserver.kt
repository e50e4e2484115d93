/*
 * Forwards a selected product to the presenter, unwrapping the product id into its string value
 * and passing store id and nullable path unchanged.
 */
package com.jaldara.emea.order.revieworder

import com.jaldara.emea.order_kmm.data.vo.ProductId

internal class ProductIdObserver(private val fragment: ReviewOrderFragment) : (ProductId, String, String?) -> Unit {
    override fun invoke(p1: ProductId, p2: String, p3: String?) {
        selectProduct(p1.value(), p2, p3)
    }

    fun selectProduct(productId: String, storeId: String, path: String?) {
        fragment.presenter().onProductSelected(productId, storeId, path)
    }
}
