package settings

import app.RiskSource
import auth.TokenApi
import backend.BackendServer
import com.jaldara.emea.base_kmm.data.vo.AccertifyReputationDTO
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO
import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import com.jaldara.emea.data.api.ApiConfigProviderImpl
import com.jaldara.emea.profile_kmm.data.local.UserEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import o.ApiAuth
import o.ApiClient
import o.AuthQualifiers
import o.AuthRealmFactory
import o.ButtCap
import o.EmailPreferences
import o.MapController
import o.ProfileRemoteDataSource
import o.RecordTypeC
import o.RefreshRouter
import o.StatsTypeA
import o.TokenRepository
import o.ToolbarSettingsImpl
import o.UserEntityRepository
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Email preferences through the profile repository against the backend replacement: read from
 * GET v1/me, saved with PUT v1/preferences/email and read back; the saved state is also kept on the
 * device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class EmailPreferencesDataTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start(8765)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.stop()
        }
    }

    private val account: AccountRepository
    private val repository: RecordTypeC
    private val local: UserEntityRepository

    init {
        val context = RuntimeEnvironment.getApplication()
        val keys = TokenPrefKeys("user_refresh_token", "user_access_token", "user_expires_in",
            "market_application_refresh_token", "market_application_access_token", "market_application_expires_in")
        val settings = ToolbarSettingsImpl(context, ApiConfigProviderImpl(context, "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, keys), "8.9.4192")
        val koin = koinApplication {
            modules(module {
                single(AuthQualifiers.environmentQualifier()) { ButtCap { } }
                single(AuthQualifiers.encryptionKeyQualifier()) { ByteArray(64) }
            })
        }.koin
        @OptIn(KoinInternalApi::class)
        val tokens = TokenRepository(AuthRealmFactory.createRealm(koin.scopeRegistry.rootScope, parametersOf()))
        lateinit var accounts: AccountRepository
        val client = ApiClient(settings, lazy { ApiAuth(RefreshRouter(accounts), accounts) })
        accounts = AccountRepository(TokenApi(client), tokens, settings,
            RiskSource { AccertifyRiskDTO(market = "GB", reputation = AccertifyReputationDTO("missing_inauth_transaction_id")) })
        account = accounts
        local = UserEntityRepository(Realm.open(RealmConfiguration.Builder(setOf(UserEntity::class)).name("user-test.realm").build()))
        repository = RecordTypeC(ProfileRemoteDataSource(client), local)
    }

    @Test
    fun preferencesAreReadSavedAndReadBack() = runBlocking {
        account.signIn("user@example.com", "Passw0rd!")
        // The profile kept on the device, as a profile refresh stores it.
        repository.saveSession(repository.loadRegion())
        // The seed: general emails on, personalised off, English.
        val before = StatsTypeA(repository).execute(Unit)
        assertTrue(before.isUnsubscribedEmailUnChecked)
        assertFalse(before.isUnsubscribedEmail)
        assertEquals("en-GB", before.language)

        val confirm = MapController(repository).execute(EmailPreferences(isUnsubscribedEmail = true, isUnsubscribedEmailUnChecked = false, language = "cy-GB"))
        assertFalse(confirm)

        val after = StatsTypeA(repository).execute(Unit)
        assertFalse(after.isUnsubscribedEmailUnChecked)
        assertTrue(after.isUnsubscribedEmail)
        assertEquals("cy-GB", after.language)
        // The device copy follows the save.
        assertEquals(true, local.getCurrent()?.personalizedEmailCommunicationRequired)
        assertEquals("cy-GB", local.getCurrent()?.preferredLocale)
    }
}
