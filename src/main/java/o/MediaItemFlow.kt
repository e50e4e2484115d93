/*
 * Turns an untyped flow into Flow<Unit> by collecting it through StatsCollector, which updates
 * state per value and emits Unit.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaItemFlow(
    private val flow: Flow<Any?>,
    private val action: ActionRequest
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        flow.collect(StatsCollector(collector, action))
}
