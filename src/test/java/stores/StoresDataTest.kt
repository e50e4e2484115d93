package stores

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import backend.BackendServer
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.TravelType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import o.AccountRepository
import o.ConfigStore
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stores repository against the backend replacement, with the host's location. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class StoresDataTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { server = startBackendWaiting() }

        @AfterClass @JvmStatic fun stopBackend() { server.stop() }

        /** The host's part: location permission and a fix near Covent Garden. */
        fun giveLocation(context: Context, lat: Double = 51.5115, lng: Double = -0.1235) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(manager).simulateLocation(fix)
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        giveLocation(context)
        startKoin { androidContext(context); modules(appModules) }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun nearbyStoresComeNearestFirstWithWalkingTimes() = runBlocking {
        val stores = get<ConfigStore>(ConfigStore::class.java)
        val result = withTimeout(20_000) { stores.getAllStoresFlow().first { it.stores.isNotEmpty() } }
        assertEquals("Covent Garden", result.stores.first().name)
        assertTrue(result.stores.zipWithNext().all { (a, b) -> a.distanceMapCentre!! <= b.distanceMapCentre!! })
        withTimeout(20_000) { stores.getNearbyStoresFlow().first { it.stores.isNotEmpty() } }
        stores.setTravelType(TravelType.WALK)
        val walk = stores.getNearbyStoresFlow().value.stores.first().travelTime[TravelType.WALK]
        assertTrue("walking time $walk", walk!!.endsWith("min") || walk.endsWith("mins"))
    }

    @Test
    fun aStoreNotFoundNearbyIsFetchedByNumberAndFavouritedWhenSignedIn() = runBlocking {
        val stores = get<ConfigStore>(ConfigStore::class.java)
        get<AccountRepository>(AccountRepository::class.java).signIn("user@example.com", "Passw0rd!")
        stores.setUserLocation(LatLngDTO(53.48, -2.23))
        val hayes = stores.getStore("10005", false)
        assertEquals("Hayes Drive-thru", hayes.name)
        stores.setFavourite(hayes, true)
        assertTrue(stores.getStore("10005", true).isFavourite)
        stores.setFavourite(hayes, false)
        assertTrue(!stores.getStore("10005", true).isFavourite)
    }
}
