/*
 * Helpers that launch a search coroutine and log its query, clear the menu source, pass a receipt
 * product to panoramaZoom as a cart line, and forward items to the calling collector through an
 * inner flow. searchJob is kept between runSearch calls so each call can cancel the previous one.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class PanoramaController {
    private fun runSearch(searchText: String?) {
        // A null query returns before anything is cancelled, launched or tracked.
        if (searchText == null) {
            return
        }

        // A search that is still running is dropped in favour of the new one.
        if (searchJob?.isActive == true) {
            searchJob?.cancel()
        }

        searchJob = scope.launch {
            performSearch(searchText)
        }

        analytics.track(
            AnalyticsEvent.Menu.Search.QuerySubmitted,
            listOf(AnalyticsParam.SEARCH_QUERY.param to searchText)
        )
    }

    private suspend fun clearMenuSource() {
        menuSource.value = null
    }

    private suspend fun submitReceipt(data: PreviousOrderViewData.ReceiptProductViewData) {
        panoramaZoom.loadCartLine(CartLine.CartLine2(data.toCartItem()))
    }

    private suspend fun FlowCollector<Any>.retryFlow(
        items: List<Any>,
        retryDelayMs: Long,
        maxRetries: Int,
        retryStepMs: Long,
    ) {
        // emitAll collects the inner flow here, so this returns only after emitWithRetry
        // completes.
        emitAll(
            flow {
                emitWithRetry(items, retryDelayMs, maxRetries, retryStepMs)
            }
        )
    }

    private suspend fun FlowCollector<Any>.retryEmit(
        items: List<Any>,
        retryDelayMs: Long,
    ) {
        emitAll(
            flow {
                emitWithDelay(items, retryDelayMs)
            }
        )
    }
}
