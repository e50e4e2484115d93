/*
 * Builds StoreDTOs from one JSON template that varies only today, xopState and features. It checks
 * the two states the store list reads: computeOpenState from the today block, and computeMopState
 * from features, xopState and the market passed in. toNearbyStore carries both states into
 * NearbyStore, along with the address, coordinates, distance and favourite flag.
 */
package datamodel

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.data.vo.NearbyStoreDTO
import com.jaldara.emea.base_kmm.data.vo.StoreDTO
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Which stores the store list shows as open and orderable, from the day keys the stores API sends.
class StoreOpenStateTest {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The defaults describe an orderable store, with xopState available and an XO feature. Each
     * test changes one argument to show which input closes ordering.
     */
    private fun store(today: String, xop: String = "available", features: String = """[{"code":"XO"}]""") =
        json.decodeFromString<StoreDTO>(
            """{"id":7,"name":"High Street","storeNumber":"12345","features":$features,"xopState":"$xop",
               "address":{"storeId":7,"streetAddressLine1":"1 High Street","city":"London","countryCode":"GB","postalCode":"N1"},
               "coordinates":{"latitude":51.5,"longitude":-0.1},"today":$today}"""
        )

    @Test
    fun openNowAndOrderableInTheUsersMarket() {
        val nearby = store("""{"open":true,"open24hours":false,"openTime":"07:00","closeTime":"19:00"}""").toNearbyStore("GB")
        assertEquals(NearbyStore.OpenState.OPEN_NOW, nearby.openState)
        assertEquals(NearbyStore.MopState.OPEN, nearby.mopState)
        assertEquals("1 High Street", nearby.address?.streetAddressLine1)
        assertEquals(51.5, nearby.latitude!!, 0.0)
    }

    @Test
    fun roundTheClockBeatsClosed() {
        // open24hours wins over open false.
        assertEquals(NearbyStore.OpenState.OPEN_247, store("""{"open":false,"open24hours":true}""").computeOpenState())
    }

    @Test
    fun closedNowOrNoHoursForToday() {
        val closed = store("""{"open":false,"open24hours":false}""")
        assertEquals(NearbyStore.OpenState.CLOSED_NOW, closed.computeOpenState())
        // Closed now also closes mobile ordering, even with XO present and xopState available.
        assertEquals(NearbyStore.MopState.CLOSED, closed.computeMopState("GB"))
        // A null today block gives CLOSED_TODAY rather than CLOSED_NOW.
        assertEquals(NearbyStore.OpenState.CLOSED_TODAY, store("null").computeOpenState())
    }

    @Test
    fun orderingNeedsTheFeatureTheStateAndTheMarket() {
        val open = """{"open":true}"""
        // Either xopState unavailable or no XO feature gives CLOSED. Asking for market DE instead
        // of GB gives UNAVAILABLE instead.
        assertEquals(NearbyStore.MopState.CLOSED, store(open, xop = "unavailable").computeMopState("GB"))
        assertEquals(NearbyStore.MopState.CLOSED, store(open, features = "[]").computeMopState("GB"))
        assertEquals(NearbyStore.MopState.UNAVAILABLE, store(open).computeMopState("DE"))
    }

    @Test
    fun nearbyEntryKeepsDistanceAndFavourite() {
        val dto = json.decodeFromString<NearbyStoreDTO>(
            """{"distance":0.4,"isFavorite":true,"store":{"id":7,"name":"High Street","storeNumber":"12345","today":{"open":true}}}"""
        )
        val nearby = dto.toNearbyStore("GB")
        // distance arrives as a JSON number and is held as a Float.
        assertEquals(0.4f, nearby.distance, 0f)
        assertTrue(nearby.isFavourite)
        // This JSON has no features list, yet hasFeature reports OPEN_NOW for a store whose today
        // block is open.
        assertTrue(nearby.hasFeature("OPEN_NOW"))
    }
}
