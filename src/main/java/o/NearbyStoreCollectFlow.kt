/*
 * A cold flow: each collect wraps the downstream collector in a NearbyStoreCollector and collects
 * the nearby-store source through it, so states are built lazily.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NearbyStoreCollectFlow(
    private val source: Flow<NearbyStoreViewData?>,
    private val store: StoreCollectionResult
) : Flow<StoreState<LatLngDTO?>> {
    override suspend fun collect(collector: FlowCollector<StoreState<LatLngDTO?>>) {
        source.collect(NearbyStoreCollector(collector, store))
    }
}
