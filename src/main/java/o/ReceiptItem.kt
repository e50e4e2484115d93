/*
 * Models the rows of a receipt as a closed set of immutable data types that all carry an id, so a
 * `when` over ReceiptItem can cover every row kind without an else branch.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.TranslationDTO

sealed class ReceiptItem {
    abstract val id: String

    data class Store(
        override val id: String,
        val name: String,
        val address: String,
        val hasTableService: Boolean,
        val tableNumber: Int,
        val purchaseChannel: OrderPrice,
        val orderTime: Long
    ) : ReceiptItem()

    data class Product(
        override val id: String,
        val name: TranslationDTO,
        val size: String,
        val price: Double,
        val pointsEarned: Double?
    ) : ReceiptItem()

    /**
     * The id defaults to one fixed value, so every summary built without an explicit id shares the
     * same id.
     */
    data class PriceSummary(
        override val id: String = "PriceSummary",
        val subtotal: Double,
        val tax: Double,
        val total: Double,
        val taxLines: List<TaxLine>,
        val discount: Double,
        val name: String,
        val roundingAdjustment: Double?
    ) : ReceiptItem()


    data class ReceiptLines(
        override val id: String, val text: String,
    ) : ReceiptItem()
}
