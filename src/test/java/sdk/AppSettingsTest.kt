/*
 * Starts the backend replacement and a fresh Koin graph for each test, then reads settings-derived
 * values from that graph. It checks feature flags through FeatureRepository, whether ordering is
 * on through OrderingConfig, and what ErrorLinksSource makes of error links that have no link.
 * setPayMethod edits the server's settings answer between reads.
 */
package sdk

import app.FeatureRepository
import backend.BackendServer
import backend.setPayMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import o.SettingsRepository
import o.accountModule
import o.cardsModule
import o.homeModule
import o.coreModule
import o.settingsModule
import o.startModule
import o.storesModule
import o.rewardsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shared.AppFeature
import shared.OrderingConfig

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class AppSettingsTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = stores.startBackendWaiting()
        // startKoin fails if a Koin application is already running, so any earlier context is
        // stopped first.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(startModule, cardsModule, coreModule, accountModule, settingsModule, storesModule, rewardsModule, homeModule)
        }
    }

    @After
    fun stop() {
        // Koin is stopped before the server, the reverse of the start order.
        stopKoin()
        server.stop()
    }

    @Test
    fun featureFlagsAreReadFromTheServersSettings() {
        val features = GlobalContext.get().get<FeatureRepository>()
        runBlocking {
            // first() takes the flag's current value from the flow.
            assertTrue(features.isEnabled(AppFeature.FAVOURITE_STORES).first())
            assertFalse(features.isEnabled(AppFeature.MOP_KNET).first())
        }
        assertTrue(GlobalContext.get().get<OrderingConfig>().isEnabled())
    }

    @Test
    fun orderingIsOffWhenTheMarketTakesNoMobilePayments() {
        // Both card and svc are turned off before this test's first read of OrderingConfig.
        server.setPayMethod("card", false)
        server.setPayMethod("svc", false)
        assertFalse(GlobalContext.get().get<OrderingConfig>().isEnabled())
        // a later fetch brings the market's change to the screens
        server.setPayMethod("card", true)
        // Turning card back on is expected to show only after fetchSettings runs, and one enabled
        // method is enough for ordering to be on.
        runBlocking { GlobalContext.get().get<SettingsRepository>().fetchSettings() }
        assertTrue(GlobalContext.get().get<OrderingConfig>().isEnabled())
    }

    @Test
    fun errorDetailsWithoutALinkAskNothing() {
        val source = GlobalContext.get().get<shared.ErrorLinksSource>()
        // An empty StarbucksErrorLinks is expected to resolve to null.
        assertEquals(null, runBlocking { source.resolveErrorLinks(com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksErrorLinks()) })
    }
}
