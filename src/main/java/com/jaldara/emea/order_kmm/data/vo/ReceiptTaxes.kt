/*
 * Pairs a tax amount with its local tax rate name.
 */
package com.jaldara.emea.order_kmm.data.vo

data class ReceiptTaxes(
    val amount: Double = 0.0,
    val localTaxRateName: String = ""
)
