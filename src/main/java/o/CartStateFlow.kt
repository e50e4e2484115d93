/*
 * Wraps a flow of cart-line lists so that CartListEmitter delivers each list to the collector as
 * CartState.WithItems.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartStateFlow(
    private val source: Flow<List<CartLine>>
) : Flow<CartState.WithItems> {
    
    override suspend fun collect(collector: FlowCollector<CartState.WithItems>) {
        source.collect(CartListEmitter(collector))
    }
}
