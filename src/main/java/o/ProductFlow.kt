/*
 * Maps a flow of product result changes to one nullable product per change, taken from the front
 * of each result list.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductFlow(private val upstream: Flow<ResultsChange<ProductEntity>>) : Flow<ProductEntity?> {
    override suspend fun collect(collector: FlowCollector<ProductEntity?>) {
        // Empty results give null, which collectors must handle.
        upstream.collect(FirstItemCollector(collector))
    }
}
