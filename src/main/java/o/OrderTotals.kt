package o

/**
 * Totals with their tax lines and an optional rounding value.
 */
data class OrderTotals(
    val price: Double = 0.0,
    val tax: Double = 0.0,
    val fee: Double = 0.0,
    val discount: Double = 0.0,
    val taxLines: List<TaxLine> = emptyList(),
    val rounding: Double? = null
) {
    /** Converts these totals to a price summary, keeping only tax lines that have a name. */
    fun toPriceSummary(): ReceiptItem.PriceSummary = ReceiptItem.PriceSummary(
        tax = tax,
        price = price,
        fee = fee,
        taxes = taxLines.filter { it.name.isNotEmpty() },
        discount = discount,
        currency = "",
        rounding = rounding
    )
}
