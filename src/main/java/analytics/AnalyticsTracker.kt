/*
 * Hands refresh, event and record calls to the client on background coroutines, so each method
 * returns at once and client exceptions are discarded.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The default scope runs work on Dispatchers.Default under a SupervisorJob.
 */
public class AnalyticsTracker(
    private val client: AnalyticsClient,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) {
    public fun refresh() {
        scope.launch {
            // Failures of the client call are ignored.
            runCatching { client.refresh() }
        }
    }

    public fun track(event: AnalyticsEvent, params: List<Pair<String, Any?>>? = null) {
        // Launches may run concurrently, so successive track calls can reach the client in any
        // order.
        scope.launch {
            runCatching { client.sendEvent(event, params) }
        }
    }

    public fun record(event: EventData) {
        scope.launch {
            runCatching { client.record(event) }
        }
    }
}
