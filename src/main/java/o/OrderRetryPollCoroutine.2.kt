package o

import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import kotlinx.coroutines.delay

/**
 * Takes the first [PreviousOrderViewData.Pending] of [orders] and, while it still needs polling,
 * asks [controller] to refresh the orders after each delay, up to [maxRetries] times.
 *
 * The delay starts at [retryDelayMs] and grows by [retryStepMs] after every attempt.
 */
internal class OrderRetryPollCoroutine(
    private val orders: List<PreviousOrderViewData>,
    private val retryDelayMs: Long,
    private val maxRetries: Int,
    private val controller: PanoramaController,
    private val retryStepMs: Long,
) {
    suspend fun run() {
        val pendingOrder = orders
            .filterIsInstance<PreviousOrderViewData.Pending>()
            .firstOrNull() ?: return

        var currentDelay = retryDelayMs
        var attempt = 0
        // The order's state is checked again before every attempt
        while (pendingOrder.needsPolling() && attempt < maxRetries) {
            // The first refresh comes only after a full delay, and a maxRetries of zero or less
            // never refreshes.
            delay(currentDelay)
            controller.refreshOrders()
            // With a 1000 ms start and a 500 ms step, the waits are 1000, 1500 and 2000 ms.
            currentDelay += retryStepMs
            attempt++
        }
    }
}
