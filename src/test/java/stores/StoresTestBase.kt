package stores

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's Koin modules, as o.DiBootstrap starts them. */
val appModules = o.DiBootstrap.modules

/** The backend replacement on the app's port for each test class that extends this. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
abstract class BackendHost {
    companion object {
        private lateinit var server: backend.BackendServer

        @BeforeClass @JvmStatic fun startBackend() { server = startBackendWaiting() }

        @AfterClass @JvmStatic fun stopBackend() { server.stop() }
    }
}

/** Each test: the host's location (if [located]), Koin with [modules], signed in (if [signedIn]); Koin stopped after. */
abstract class StoresTestBase(
    private val signedIn: Boolean = false,
    private val located: Boolean = false,
    private val koinModules: List<Module> = appModules,
) : BackendHost() {
    protected val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        if (located) giveLocation(context)
        stopKoin()
        startKoin { androidContext(context); modules(koinModules) }
        if (signedIn) signIn()
    }

    @After
    fun stopApp() = stopKoin()

    fun signIn(email: String = "user@example.com") =
        runBlocking { get<AccountRepository>(AccountRepository::class.java).signIn(email, "Passw0rd!") }
}

/** The host's part: location permission and a fix near Covent Garden. */
fun giveLocation(context: Context, lat: Double = 51.5115, lng: Double = -0.1235) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(fix)
}
