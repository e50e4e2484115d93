/*
 * Turns cart products into cart states for a collector. An empty product list emits only
 * CartState.Empty; otherwise each product's receipt is loaded from the sync repository and
 * converted to a cart line, and the full list is emitted once as CartState.WithItems through
 * CartStateFlow.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProduct
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class CartLinesBuilder(
    private val syncRepository: CartSyncRepository
) {
    
    suspend fun build(collector: FlowCollector<CartState>, products: List<CartProduct>) {
        val flow = if (products.isEmpty()) {
            flowOf(CartState.Empty)
        } else {
            CartStateFlow(flowOf(toMainList(products)))
        }
        collector.emitAll(flow)
    }
    
    // Products that cannot be loaded or converted are skipped
    private suspend fun toMainList(products: List<CartProduct>): List<CartLine> {
        val result = mutableListOf<CartLine>()
        for (p in products) {
            // Receipts load one at a time in product order, so the lines keep the products' order.
            val item = syncRepository.loadReceipt(p.productCode)
            val line = item?.toCartLine(p)
            if (line != null) {
                result.add(line)
            }
        }
        return result.toList()
    }
}
