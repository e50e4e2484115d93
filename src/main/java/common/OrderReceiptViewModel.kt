/*
 * Loads one past order's receipt from the favourites store and publishes it as a single page of
 * rows: the store row, then one row per product, then the price summary rows. The page starts
 * empty until a receipt is loaded.
 */
package common

import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageItem
import app.PageSource
import app.asState
import com.jaldara.emea.order_kmm.data.vo.OrderSummaryViewData
import kotlinx.coroutines.flow.MutableStateFlow
import o.FavouritesRepository

/** The rows of one past order's receipt. */
data class ReceiptPage(val rows: List<OrderSummaryViewData>) : PageItem

/** One past order's receipt, read from the order store: its store, products and price summary. */
class OrderReceiptViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val store: FavouritesRepository,
) : BaseViewModel(analytics, features) {

    private val rows = MutableStateFlow(ReceiptPage(emptyList()))

    override val pages: PageSource<ReceiptPage> = rows.asState()

    fun loadReceipt(orderToken: String) {
        launch {
            // An unknown token ends the load without touching the rows, so whatever was shown
            // before stays shown.
            val receipt = store.loadReceipt(orderToken) ?: return@launch
            rows.value = ReceiptPage(
                listOf(receipt.store.toStore(receipt.createdAt)) +
                    receipt.products.map { it.toProduct() } +
                    receipt.pricing.toPriceSummary()
            )
        }
    }
}
