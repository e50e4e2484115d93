/*
 * Maps each nearby-store value to a StoreState holding a position or null, and emits it
 * downstream.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.flow.FlowCollector

internal class NearbyStoreCollector<T>(
    private val collector: FlowCollector<StoreState<LatLngDTO?>>,
    private val store: StoreCollectionResult
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        var latLng: LatLngDTO? = null
        // A null value skips the lookup, so StoreState(null) is emitted.
        val data = value as NearbyStoreViewData?

        data?.latLng()?.let { position ->
            val filtered = position.takeIf { it.isDefault() }
            filtered?.let { store.updateDefault(it) }
            latLng = filtered
        }

        collector.emit(StoreState(latLng))
    }
}
