/*
 * Closed set of row types for an order summary. Because the class is sealed, an exhaustive when
 * over it must cover Store, Product and PriceSummary, so a new row type breaks each such when
 * until it is handled.
 */
package com.jaldara.emea.order_kmm.data.vo

/** Rows of an order summary: the store, each product, and the price summary. */
sealed class OrderSummaryViewData {
    data class Store(val storeNumber: String, val name: String, val address: String, val orderTime: Long) : OrderSummaryViewData()

    data class Product(val productId: ProductId, val title: TranslationDTO, val servingSize: String, val price: Double) : OrderSummaryViewData()

    data class PriceSummary(
        val id: String,
        val subTotalAmount: Double,
        val discountAmount: Double,
        val taxAmount: Double,
        val taxes: List<ReceiptTaxes>,
        val totalAmount: Double,
        val totalPoints: String,
        val pointsEarned: Double
    ) : OrderSummaryViewData()
}
