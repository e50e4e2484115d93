/*
 * Maps a flow of product result changes to a flow of CustomisationMapper values, one nullable
 * value per change.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParcelableProductFlow constructor(
    private val upstream: Flow<ResultsChange<ProductEntity>>
) : Flow<CustomisationMapper?> {
    override suspend fun collect(collector: FlowCollector<CustomisationMapper?>) {
        // For each change the first product, converted, is emitted, or null when the results are
        // empty.
        upstream.collect(ParcelableProductCollector(collector))
    }
}
