/*
 * Forwards each received value as CartState.WithItems, casting it to a list of cart lines first.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

class CartListEmitter<T>(
    private val collector: FlowCollector<CartState.WithItems>
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        collector.emit(CartState.WithItems(value as List<CartLine>))
    }
}
