/*
 * Holds a location, a repository, a country code and the user's actual location, and passes all
 * four unchanged to NearbyStoresFetcher.fetch, returning its StoresState.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO

/**
 * Resolves the stores state for a location.
 */
internal class LocationResolver(
    private val location: LatLngDTO,
    private val repository: StoresRepository,
    private val countryCode: String,
    private val realUserLocation: LatLngDTO,
) {
    suspend fun resolve(): StoresState {
        return NearbyStoresFetcher.fetch(location, repository, countryCode, realUserLocation)
    }
}
