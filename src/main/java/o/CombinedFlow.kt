/*
 * Merges per-product availability pairs into one map, re-emitting whenever any product's flag
 * changes.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProductId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal class CombinedFlow(
        private val flows: Array<out Flow<Pair<CartProductId, Boolean>>>
) : Flow<Map<CartProductId, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Map<CartProductId, Boolean>>) {
        // combine emits only after every flow has produced a value; when two pairs share an id,
        // the later pair's flag wins.
        collector.emitAll(combine(*flows) { it.toMap() })
    }
}
