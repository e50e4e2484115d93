package data

import app.RiskSource
import auth.TokenApi
import backend.BackendServer
import com.jaldara.emea.base_kmm.data.vo.AccertifyReputationDTO
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO
import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import com.jaldara.emea.auth.models.TokenDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.data.api.ApiConfigProviderImpl
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import o.ApiAuth
import o.ApiClient
import o.ApiRequest
import o.AuthMode
import o.AuthQualifiers
import o.AuthRealmFactory
import o.ButtCap
import o.ErrorCode
import o.RefreshRouter
import o.TokenRepository
import o.ToolbarSettingsImpl
import o.error
import o.execute
import o.matches
import o.sendWithRetry
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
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
 * Signing in through the app's token API and token store against the backend replacement, and the
 * HTTP core's rules that rest on it: the bearer token by auth mode, one refresh and retry on refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = android.app.Application::class)
class SignInTest {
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

    private val tokens: TokenRepository
    private val account: AccountRepository
    private val client: ApiClient

    init {
        val context = RuntimeEnvironment.getApplication()
        val keys = TokenPrefKeys("user_refresh_token", "user_access_token", "user_expires_in",
            "market_application_refresh_token", "market_application_access_token", "market_application_expires_in")
        val apiConfig = ApiConfigProviderImpl(context, "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, keys)
        val settings = ToolbarSettingsImpl(context, apiConfig, "8.9.4192")
        val koin = koinApplication {
            modules(module {
                single(AuthQualifiers.environmentQualifier()) { ButtCap { } }
                single(AuthQualifiers.encryptionKeyQualifier()) { ByteArray(64) }
            })
        }.koin
        @OptIn(KoinInternalApi::class)
        val root = koin.scopeRegistry.rootScope
        tokens = TokenRepository(AuthRealmFactory.createRealm(root, parametersOf()))
        lateinit var repository: AccountRepository
        client = ApiClient(settings, lazy { ApiAuth(RefreshRouter(repository), repository) })
        val risk = RiskSource { AccertifyRiskDTO(market = "GB", reputation = AccertifyReputationDTO("missing_inauth_transaction_id")) }
        repository = AccountRepository(TokenApi(client), tokens, settings, risk)
        account = repository
    }

    @Test
    fun signInStoresTheUserToken() = runBlocking {
        tokens.deleteUserTokens()
        account.signIn("user@example.com", "Passw0rd!")
        val stored = tokens.fetchToken()
        assertNotNull(stored?.accessToken)
        assertNotNull(stored?.refreshToken)
        assertEquals(stored?.accessToken, account.userToken()?.accessToken)
    }

    @Test
    fun wrongPasswordGivesInvalidCredentials() = runBlocking {
        tokens.deleteUserTokens()
        try {
            account.signIn("user@example.com", "not-the-password")
            fail("sign-in with a wrong password went through")
        } catch (e: RepositoryException) {
            assertTrue(e.error.matches(ErrorCode.INVALID_CREDENTIALS()))
        }
        assertEquals(null, tokens.fetchToken())
    }

    @Test
    fun userRequestsCarryTheUserTokenOthersNone() = runBlocking {
        account.signIn("user@example.com", "Passw0rd!")
        val me = client.execute<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.USER_TOKEN)).body()
        assertEquals("user@example.com", me["email"]?.jsonPrimitive?.content)
        try {
            client.execute<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.NONE))
            fail("v1/me answered without a token")
        } catch (e: AuthException) {
        }
    }

    @Test
    fun aRefusedTokenIsRefreshedAndTheRequestSentOnceMore() = runBlocking {
        account.signIn("user@example.com", "Passw0rd!")
        val good = tokens.fetchToken()!!
        tokens.saveUserToken(TokenDTO(accessToken = "no-longer-valid", refreshToken = good.refreshToken, expiresIn = 3600))
        val me = client.sendWithRetry<JsonObject>(ApiRequest("v1/me", authMode = AuthMode.USER_TOKEN))
        assertEquals("user@example.com", me["email"]?.jsonPrimitive?.content)
        assertNotEquals("no-longer-valid", tokens.fetchToken()?.accessToken)
    }
}
