/*
 * Maps a StoreHolder flow to NearbyStore values lazily; each collect subscribes upstream through a
 * StoreMapCollector wrapper.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreMapFlow(private val first: Flow<StoreHolder>) : Flow<NearbyStore> {
    override suspend fun collect(collector: FlowCollector<NearbyStore>) {
        first.collect(StoreMapCollector(collector))
    }
}
