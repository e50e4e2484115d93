/*
 * Polls the first processing order at a fixed interval and, once its expiry time has passed,
 * clears the controller's status text and reloads the store name.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

internal class OrderRetryPollCoroutine(
    private val items: List<PreviousOrderViewData>,
    private val retryDelayMs: Long,
    private val controller: PanoramaController
) {

    suspend fun collect(collector: FlowCollector<Unit>) {

        // Only the first Processing item is watched; if there is none, collect returns at once
        // without polling.
        val ai = items.filterIsInstance<PreviousOrderViewData.Processing>().firstOrNull() ?: return

        // Waits before every check; once the order's deadline has passed, clears the text and reloads.
        while (true) {
            delay(retryDelayMs)
            if (Clock.System.now() > ai.expiresAt()) {
                controller.getStatusText().value = ""
                controller.loadStoreName()
            }
        }
    }
}
