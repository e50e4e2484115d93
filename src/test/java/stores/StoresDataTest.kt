/*
 * Calls the ConfigStore from Koin directly, without any screen, against the backend replacement
 * and a fix near Covent Garden. The first test checks that all stores come sorted by distance,
 * nearest first, and that choosing walking fills in a walking time. The second signs in, moves the
 * user location and fetches a store by its number, then sets and clears its favourite.
 */
package stores

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.TravelType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import o.AccountRepository
import o.ConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

/** The stores repository against the backend replacement, with the host's location. */
class StoresDataTest : StoresTestBase(located = true) {
    @Test
    fun nearbyStoresComeNearestFirstWithWalkingTimes() = runBlocking {
        val stores = get<ConfigStore>(ConfigStore::class.java)
        // The flow can hold an empty list before the backend answers, so this takes the first
        // non-empty value, waiting up to 20 seconds.
        val result = withTimeout(20_000) { stores.getAllStoresFlow().first { it.stores.isNotEmpty() } }
        assertEquals("Covent Garden", result.stores.first().name)
        assertTrue(result.stores.zipWithNext().all { (a, b) -> a.distanceMapCentre!! <= b.distanceMapCentre!! })
        // The nearby flow must hold stores before the travel type is set, since its value is then
        // read without waiting.
        withTimeout(20_000) { stores.getNearbyStoresFlow().first { it.stores.isNotEmpty() } }
        stores.setTravelType(TravelType.WALK)
        val walk = stores.getNearbyStoresFlow().value.stores.first().travelTime[TravelType.WALK]
        // Either "min" or "mins" is accepted, as the wording depends on the time.
        assertTrue("walking time $walk", walk!!.endsWith("min") || walk.endsWith("mins"))
    }

    @Test
    fun aStoreNotFoundNearbyIsFetchedByNumberAndFavouritedWhenSignedIn() = runBlocking {
        val stores = get<ConfigStore>(ConfigStore::class.java)
        get<AccountRepository>(AccountRepository::class.java).signIn("user@example.com", "Passw0rd!")
        // The user location is moved away from the startup fix before the store is asked for by
        // number.
        stores.setUserLocation(LatLngDTO(53.48, -2.23))
        val hayes = stores.getStore("10005", false)
        assertEquals("Hayes Drive-thru", hayes.name)
        stores.setFavourite(hayes, true)
        assertTrue(stores.getStore("10005", true).isFavourite)
        stores.setFavourite(hayes, false)
        assertTrue(!stores.getStore("10005", true).isFavourite)
    }
}
