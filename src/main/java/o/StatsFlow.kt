/*
 * Each collection subscribes to the source and routes its items through a new StatsCollector that
 * reads stateFlow.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StatsFlow(private val flow: Flow<CartItem>, private val stateFlow: MutableStateFlow<CartItem?>) : Flow<CartItem> {
    override suspend fun collect(collector: FlowCollector<CartItem>) {
        flow.collect(StatsCollector(collector, stateFlow))
    }
}
