package stores

import android.content.Context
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
import o.ButtCap
import o.RefreshRouter
import o.TokenRepository
import o.ToolbarSettingsImpl
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The HTTP core and sign-in state the store and rewards modules take, as the app's start makes them. */
object TestCore {
    fun module(context: Context): Module {
        val keys = TokenPrefKeys("user_refresh_token", "user_access_token", "user_expires_in",
            "market_application_refresh_token", "market_application_access_token", "market_application_expires_in")
        val settings = ToolbarSettingsImpl(context, ApiConfigProviderImpl(context, "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, keys), "8.9.4192")
        val koin = koinApplication {
            modules(module {
                single(AuthQualifiers.environmentQualifier()) { ButtCap { throw it } }
                single(AuthQualifiers.encryptionKeyQualifier()) { ByteArray(64) }
            })
        }.koin
        @OptIn(KoinInternalApi::class)
        val tokens = TokenRepository(AuthRealmFactory.createRealm(koin.scopeRegistry.rootScope, parametersOf()))
        lateinit var account: AccountRepository
        val client = ApiClient(settings, lazy { ApiAuth(RefreshRouter(account), account) })
        val risk = RiskSource { AccertifyRiskDTO(market = "GB", reputation = AccertifyReputationDTO("missing_inauth_transaction_id")) }
        account = AccountRepository(TokenApi(client), tokens, settings, risk)
        return module {
            single { client }
            single { account }
            single { tokens }
        }
    }
}
