/*
 * Turns a NearbyStore flow into name strings, running nothing until collect wraps the collector in
 * StoreNameCollector.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StoreNameFlow(private val first: Flow<NearbyStore>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        first.collect(StoreNameCollector(collector))
    }
}
