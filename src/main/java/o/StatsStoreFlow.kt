/*
 * Presents a StoreHolder flow as view data; each collect collects the source anew through
 * NearbyStoreCollector.
 */
package o

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StatsStoreFlow(
    private val source: Flow<StoreHolder>,
) : Flow<NearbyStoreViewData> {

    override suspend fun collect(collector: FlowCollector<NearbyStoreViewData>) {
        source.collect(NearbyStoreCollector(collector))
    }
}
