/*
 * Sets the shared selection state from one store's availability and opening status.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.stores_kmm.data.vo.NearbyStoreViewData
import kotlinx.coroutines.flow.MutableStateFlow

internal class StoreStateUpdater(
    private val storeSelectionState: MutableStateFlow<StoreSelectionState>,
    private val store: NearbyStoreViewData
) {
    suspend operator fun invoke(unit: Unit) {
        // Availability is checked first. An unavailable CLOSED store resets the state to Loading,
        // and any other unavailable store becomes Unavailable.
        storeSelectionState.value = when {
            store.isAvailable -> StoreSelectionState.Store(store)
            store.openingStatus == NearbyStore.OpeningStatus.CLOSED -> StoreSelectionState.Loading
            else -> StoreSelectionState.Unavailable
        }
    }
}
