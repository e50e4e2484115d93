/*
 * Forwards the first product of every Realm results change to a wrapped downstream collector.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

internal class FirstItemCollector(
    private val downstream: FlowCollector<ProductEntity?>
) : FlowCollector<ResultsChange<ProductEntity>> {
    override suspend fun emit(value: ResultsChange<ProductEntity>) {
        // An empty result set emits null instead of being skipped.
        downstream.emit(value.list.firstOrNull())
    }
}
