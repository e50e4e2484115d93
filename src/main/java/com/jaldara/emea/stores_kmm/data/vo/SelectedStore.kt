package com.jaldara.emea.stores_kmm.data.vo

import com.jaldara.emea.base_kmm.data.vo.NearbyStore

data class SelectedStore(
    val state: StoreSelectionState,
    val nearbyStore: NearbyStore?
) {
    /** The nearby store, but only once the selection has been confirmed. */
    fun getConfirmedNearbyStore(): NearbyStore? {
        // Null when no store is set or the state isn't CONFIRMED.
        return nearbyStore?.takeIf { state == StoreSelectionState.CONFIRMED }
    }
}
