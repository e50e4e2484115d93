/*
 * Fetches nearby stores for a location and builds a result list, sharing in-flight requests
 * between callers. getNearbyStores creates a NearbyStoresFetcher for each call. Its invoke either
 * starts or reuses one of two Deferred jobs held on the repository, chosen by whether the searched
 * point is close to the user's real location. A running job is reused regardless of the new call's
 * arguments. The job requests page 0 from the API, applies the first non-null filter list, maps
 * the DTOs to stores, recomputes distances and appends the selected store from storesState.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.data.vo.NearbyStoreDTO
import com.jaldara.emea.base_kmm.data.vo.PaginatedNearbyStoresDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock

class StoresRepository(
    private val apiLayer: ApiLayer,
    private val storeFilters: Flow<List<StoreFilter>?>,
    private val storesConfig: StoresConfig,
    private val distanceSettings: DistanceSettings,
    val storesState: StateFlow<StoresState>
) {
    /**
     * Serves searches near the real user location. It is kept after it starts so that later calls
     * await it while it is active instead of fetching again.
     */
    var userLocationStoresJob: Deferred<NearbyStoresResult>? = null
    var searchedLocationStoresJob: Deferred<NearbyStoresResult>? = null

    /**
     * Fetches nearby stores for the given location
     *
     * @param location location that is taken into account
     * @param countryCode country of the given location
     */
    suspend fun getNearbyStores(
        location: LatLngDTO,
        realUserLocation: LatLngDTO,
        countryCode: String,
        scope: CoroutineScope
    ) = NearbyStoresFetcher(
        location,
        realUserLocation,
        countryCode
    ).invoke(scope)

    inner class NearbyStoresFetcher(
            private val location: LatLngDTO,
            private val realUserLocation: LatLngDTO,
            private val countryCode: String
    ) {
        suspend operator fun invoke(
                scope: CoroutineScope
        ): NearbyStoresResult {
            suspend fun fetchStores(): NearbyStoresResult {
                // An invalid location skips the API and gives an empty list. Null stores from the
                // page also end up empty through the elvis operator below.
                val storeDtos: List<NearbyStoreDTO>? = if (!location.isValid()) {
                    emptyList()
                } else {
                    val page: PaginatedNearbyStoresDTO = apiLayer.getNearbyStores(0, location)
                    // Suspends until storeFilters emits a non-null list, then filters this page
                    // with it.
                    page.stores?.let { stores -> applyFilters(stores, storeFilters.filterNotNull().first()) }
                }
                val stores = (storeDtos ?: emptyList()).map { dto ->
                    if (storesConfig.forceOpenStores()) {
                        dto.toNearbyStore(countryCode).copy(
                            openingStatus = NearbyStore.OpeningStatus.OPEN_NOW,
                            storeStatus = NearbyStore.StoreStatus.OPEN
                        )
                    } else {
                        dto.toNearbyStore(countryCode)
                    }
                }.map { store ->
                    if (realUserLocation.isValid()) {
                        // The distance from the DTO mapping moves to searchDistance, and distance
                        // is recomputed from the real user location.
                        store.copy(
                            distance = distanceBetween(
                                realUserLocation,
                                store.location,
                                distanceSettings.useImperialUnits()
                            ),
                            searchDistance = store.distance
                        )
                    } else {
                        store.copy(distance = null, searchDistance = store.distance)
                    }
                }.toMutableList()
                // Keep the selected store in the result even when the search did not return it
                val selectedStore = storesState.value.selectedStore
                if (selectedStore != null) {
                    if (stores.firstOrNull { it.id == selectedStore.id } == null) {
                        // Float.MAX_VALUE ranks the added selected store as the farthest from the
                        // search point.
                        stores.add(selectedStore.copy(searchDistance = Float.MAX_VALUE))
                    }
                }
                return NearbyStoresResult(stores, StoresRequest(Clock.System.now(), location))
            }

            // Searches close to the user's real location and searches elsewhere each reuse their own running job
            val isNearUser = distanceBetween(location, realUserLocation, false) < 0.5f
            // orFalse treats a missing job as inactive, so the first call starts a job, and a
            // finished job is replaced on the next call.
            if (isNearUser && !userLocationStoresJob?.isActive.orFalse()) {
                userLocationStoresJob = scope.async {
                    fetchStores()
                }
            } else if (!isNearUser && !searchedLocationStoresJob?.isActive.orFalse()) {
                searchedLocationStoresJob = scope.async {
                    fetchStores()
                }
            }
            // The !! holds because the branch above assigned a job for this kind of location
            // whenever none was active.
            return if (isNearUser) userLocationStoresJob!!.await() else searchedLocationStoresJob!!.await()
        }
    }
}
