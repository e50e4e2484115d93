/*
 * Publishes the awaited user location as the loaded search value, then replaces it with the first
 * non-default value from the nearby source, and calls back when no store is selected afterwards.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.flow.first

internal class StoreCheckLambda(
    private val storeCollectionResult: StoreCollectionResult
) {
    suspend operator fun invoke() {
        val userLocation = storeCollectionResult.userLocationSource.awaitLocation(Unit)
        storeCollectionResult.storeSearch.value = Loaded(userLocation)
        // Waits for the first location that is not the default one
        val defaultLocation = storeCollectionResult.nearbyRepository(Unit).first(LatLngDTO::isNotDefault)
        storeCollectionResult.storeSearch.value = Loaded(defaultLocation)
        // Read only after both waits above return, so this sees the store state at that later
        // point.
        if (storeCollectionResult.storeState.value == null) {
            storeCollectionResult.onNoStoreSelected()
        }
    }
}
