/*
 * Represents the cart screen as one of several states: no store selected, a cart with products and
 * totals, or an error carrying its Throwable.
 */
package com.jaldara.emea.order_kmm.data.vo.viewdata

sealed class CartStateViewData {
    object StoreNotSelected : CartStateViewData()
    /**
     * Every field but products has a default; totalAmount defaults to -1.0 rather than zero.
     */
    data class Cart(
        val products: List<ReviewOrderViewData>,
        val productsCount: Int = 0,
        val shouldShowProgressBar: Boolean = false,
        val minPreparationTime: String? = null,
        val maxPreparationTime: String? = null,
        val totalAmount: Double = -1.0,
    ) : CartStateViewData()

    data class Error(val error: Throwable) : CartStateViewData()
}
