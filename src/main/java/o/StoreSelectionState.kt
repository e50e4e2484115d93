/*
 * Models store selection as loading, idle or a chosen store, which is readable only through
 * getStore.
 */
package o

import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData

sealed class StoreSelectionState{
    object Loading : StoreSelectionState()
    object Idle: StoreSelectionState()
    class Store(private val store: NearbyStoreViewData) : StoreSelectionState() {
        fun getStore(): NearbyStoreViewData = store
    }
}
