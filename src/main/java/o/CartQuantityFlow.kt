/*
 * Maps each Int from the source flow to a Quantity, zero becoming Unset.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartQuantityFlow(private val source: Flow<Int>) : Flow<Quantity> {
    override suspend fun collect(collector: FlowCollector<Quantity>) {
        source.collect(CartQuantityCollector<Int>(collector))
    }
}
