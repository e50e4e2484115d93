/*
 * Pipes the store's nearbyFlow into a MutableStateFlow after NearbyStoreCollectFlow maps it to
 * location states.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

internal class NearbyStoreCollectJob(
    private val stateFlow: MutableStateFlow<StoreState<LatLngDTO?>>,
    private val store: StoreCollectionResult
) {
    suspend fun collectFlow() {
        val base = store.nearbyFlow
        val latLngFlow = NearbyStoreCollectFlow(base, store)
        // Suspends while nearbyFlow runs; each emitted state replaces the state flow's current
        // value.
        stateFlow.emitAll(latLngFlow)
    }
}
