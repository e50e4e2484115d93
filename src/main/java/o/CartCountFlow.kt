/*
 * Maps the cart repository's product-list flow to a flow of item counts, emitting a new count for
 * each list.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartCountFlow(private val repository: CartRepository) : FlowFactory<Unit, Flow<Int>> {

    /**
     * The Unit input is ignored; each call wraps the flow that cartProducts() returns.
     */
    override fun createFlow(value: Unit): Flow<Int> = repository.cartProducts().let(::CountingFlow)

    // Emits the number of products in each list the source emits.
    class CountingFlow(private val source: Flow<List<CartProduct>>) : Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect { collector.emit(it.size) }
        }
    }
}
