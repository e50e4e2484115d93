/*
 * Pushes view data mapped from the owner's nearby repository stats flow into the target state
 * flow; run suspends until that flow completes.
 */
package o

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

internal class StoreStatsUpdater(
    private val target: MutableStateFlow<NearbyStoreViewData>,
    private val owner: StoreCollectionResult,
) {

    suspend fun run() {
        val repo = StoreCollectionResult.getNearbyRepository(owner)
        val source = repo.storeStatsFlow()
        target.emitAll(StatsStoreFlow(source))
    }
}
