/*
 * Runs a nearby-stores lookup as a suspend call by forwarding its constructor arguments to
 * NearbyStoresFetcher.fetchNearbyStores.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import kotlinx.coroutines.CoroutineScope

/**
 * The four inputs are fixed at construction, so each fetch call repeats the same query.
 */
internal class LocationStatsCoroutine(
    private val location: LatLngDTO,
    private val repository: StoresRepository,
    private val countryCode: String,
    private val realUserLocation: LatLngDTO
) {
    suspend fun fetch(
        currentCoroutineScope: CoroutineScope
    ): NearbyStoresResult {
        return NearbyStoresFetcher.fetchNearbyStores(
            location, repository, countryCode, realUserLocation
        )
    }
}
