/*
 * Lets only true Booleans reach the downstream collector; false emissions are swallowed.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

internal class TrueStateFilter(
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
