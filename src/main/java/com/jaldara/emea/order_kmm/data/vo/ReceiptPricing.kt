/*
 * Turns a receipt's stored amounts into the price summary shown in the order summary view.
 */
package com.jaldara.emea.order_kmm.data.vo

import util.IdGenerator

data class ReceiptPricing(
    val discountAmount: Double = 0.0,
    val subTotalAmount: Double = 0.0,
    val taxAmount: Double = 0.0,
    val totalAmount: Double = 0.0,
    val taxes: List<ReceiptTaxes> = emptyList(),
    val pointsEarned: Double = 0.0
) {

    /**
     * Each call builds a new IdGenerator for the id. Taxes whose localTaxRateName is empty are
     * dropped, and totalPoints is always left empty.
     */
    fun toPriceSummary(): OrderSummaryViewData.PriceSummary {
        return OrderSummaryViewData.PriceSummary(
            id = IdGenerator().generate(),
            subTotalAmount = subTotalAmount,
            discountAmount = discountAmount,
            taxAmount = taxAmount,
            taxes = taxes.filter { it.localTaxRateName != "" },
            totalAmount = totalAmount,
            totalPoints = "",
            pointsEarned = pointsEarned
        )
    }
}
