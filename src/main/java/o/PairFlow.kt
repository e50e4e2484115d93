/*
 * Tags each availability value from one product's flow with that product's id, so results can
 * still be told apart after they are combined.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PairFlow(
        private val flow: Flow<Boolean>,
        private val product: CartProduct
) : Flow<Pair<CartProductId, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<CartProductId, Boolean>>) {
        flow.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // The id is fixed when the object is built, so every emission carries the same
                // product id.
                collector.emit(product.id to value)
            }
        })
    }
}
