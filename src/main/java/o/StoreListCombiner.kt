/*
 * Packs separate inputs into one MapStore, placing the selection ahead of the store list.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

internal class StoreListCombiner {

    /**
     * Example: no stores with a selected store yields a null selection; with one or more stores
     * the selection passes unchanged, even if it is absent from the list.
     */
    fun combine(
        flag: Boolean,
        error: Resource<Throwable>,
        firstLocation: Resource<LatLngDTO>,
        secondLocation: Resource<LatLngDTO>,
        stores: List<NearbyStoreViewData>,
        selectedStore: NearbyStoreViewData?,
        filters: List<String>,
        sheetState: BottomSheetState,
    ): MapStore {
        // The selection only stands while there are stores to show.
        val selected = if (stores.isNotEmpty()) selectedStore else null
        return MapStore(
            flag,
            error,
            firstLocation,
            secondLocation,
            selected,
            stores,
            filters,
            sheetState,
        )
    }
}
