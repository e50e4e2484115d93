/*
 * Builds the HTTP client, token store and account repository directly for tests that extend it, on
 * top of BackendHost's server. A small Koin application that is never started globally provides
 * only the two qualified values the auth realm factory reads. The client and repository depend on
 * each other, so the client's auth is created lazily and reads the repository only after it is
 * assigned.
 */
package data

import app.RiskSource
import auth.TokenApi
import com.jaldara.emea.base_kmm.data.vo.AccertifyReputationDTO
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO
import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import com.jaldara.emea.data.api.ApiConfigProviderImpl
import o.AccountRepository
import o.ApiAuth
import o.ApiClient
import o.AuthQualifiers
import o.AuthRealmFactory
import o.RealmErrorReporter
import o.RefreshRouter
import o.TokenRepository
import o.HttpConfigImpl
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** The HTTP core, token store and account repository built by hand (no Koin start), on the backend replacement. */
abstract class HandBuiltAccount : stores.BackendHost() {
    /**
     * All three are set once in init and shared by subclasses; tokens persist through the realm
     * created here.
     */
    protected val tokens: TokenRepository
    protected val account: AccountRepository
    protected val client: ApiClient

    init {
        val context = RuntimeEnvironment.getApplication()
        // The preference key names for user tokens and application tokens, each as refresh, access
        // and expiry.
        val keys = TokenPrefKeys("user_refresh_token", "user_access_token", "user_expires_in",
            "market_application_refresh_token", "market_application_access_token", "market_application_expires_in")
        val apiConfig = ApiConfigProviderImpl(context, "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, keys)
        val settings = HttpConfigImpl(context, apiConfig, "8.9.4192")
        // koinApplication builds an isolated container and does not start global Koin.
        val koin = koinApplication {
            modules(module {
                single(AuthQualifiers.environmentQualifier()) { RealmErrorReporter { } }
                single(AuthQualifiers.encryptionKeyQualifier()) { ByteArray(64) }
            })
        }.koin
        @OptIn(KoinInternalApi::class)
        val root = koin.scopeRegistry.rootScope
        tokens = TokenRepository(AuthRealmFactory.createRealm(root, parametersOf()))
        // lateinit lets the lazy auth refer to the repository before it exists; it must not be
        // read before the repository is assigned in the next steps.
        lateinit var repository: AccountRepository
        // ApiAuth is built on first use, by which time the repository has been assigned.
        client = ApiClient(settings, lazy { ApiAuth(RefreshRouter(repository), repository) })
        // Every risk request returns this fixed assessment for the GB market.
        val risk = RiskSource { AccertifyRiskDTO(market = "GB", reputation = AccertifyReputationDTO("missing_inauth_transaction_id")) }
        repository = AccountRepository(TokenApi(client), tokens, settings, risk)
        // The same instance is exposed, so account and the client's auth share one repository.
        account = repository
    }
}
