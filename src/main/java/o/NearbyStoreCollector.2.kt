/*
 * Accepts StoreHolder values and forwards each held nearby store, mapped to view data, to the
 * wrapped collector.
 */
package o

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.flow.FlowCollector

internal class NearbyStoreCollector(
    private val collector: FlowCollector<NearbyStoreViewData>,
) : FlowCollector<StoreHolder> {

    override suspend fun emit(value: StoreHolder) {
        val store = value.nearbyStore()
        val viewData =
            store?.let { NearbyStoreMapper.map(it, it.packageStats()) }
        // Holders with no nearby store are dropped, not emitted as null.
        if (viewData != null) {
            collector.emit(viewData)
        }
    }
}
