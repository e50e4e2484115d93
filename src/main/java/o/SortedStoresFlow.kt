/*
 * Each collect subscribes to the upstream once, passing every emission through a SortingCollector
 * into the caller's collector.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedStoresFlow(
    private val upstream: Flow<NearbyStoreList>,
) : Flow<NearbyStoreList> {
    override suspend fun collect(collector: FlowCollector<NearbyStoreList>) {
        upstream.collect(SortingCollector(collector))
    }
}
