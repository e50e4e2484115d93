package stores

import android.content.Context
import backend.BackendServer
import common.HistoryCache
import common.HistoryViewModel
import com.jaldara.emea.base_kmm.data.vo.ReloadPaymentDTO
import kotlinx.coroutines.runBlocking
import network.CardRepositoryImpl
import o.AccountRepository
import o.ApiClient
import o.HistoryApi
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
import org.robolectric.annotation.Config

/** The card history's paging and If-Modified-Since against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class HistoryDataTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startBackend() { server = startBackendWaiting() }

        @AfterClass @JvmStatic fun stopBackend() { server.stop() }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startKoin { androidContext(context); modules(appModules) }
        runBlocking { get<AccountRepository>(AccountRepository::class.java).signIn("user@example.com", "Passw0rd!") }
    }

    @After
    fun tearDown() = stopKoin()

    /** A reload as the cards screens make it. */
    private fun reload(amount: Int) = runBlocking {
        CardRepositoryImpl(get<ApiClient>(ApiClient::class.java))
            .reloadCard("c-1002", ReloadPaymentDTO(amount = amount, cardId = "c-1002", paymentMethodId = "pm-1"))
    }

    @Test
    fun everyPageIsReadNewestFirstAndAnUnchangedHistoryIsNotReadAgain() {
        repeat(7) { reload(it + 1) }
        val api = get<HistoryApi>(HistoryApi::class.java)
        val cache = HistoryCache()
        val first = HistoryViewModel(api, cache)
        assertTrue(waitUntil { first.tokens.value?.size == 12 })
        assertEquals("SvcTransaction", first.tokens.value!!.first().historyType)
        assertEquals(7.0, first.tokens.value!!.first().bonusAmount, 0.0)
        assertTrue(cache.lastModified != null)

        // Nothing changed since: answered 304, the history read before is shown.
        val second = HistoryViewModel(api, cache)
        assertTrue(waitUntil { second.tokens.value != null })
        assertEquals(first.tokens.value, second.tokens.value)
    }
}
