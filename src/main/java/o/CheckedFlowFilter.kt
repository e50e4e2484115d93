/*
 * Passes a Boolean downstream only when it is true; false values are dropped.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class CheckedFlowFilter(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(
        viewReady: Boolean
    ) {
        if (viewReady) {
            collector.emit(viewReady)
        }
    }
}
