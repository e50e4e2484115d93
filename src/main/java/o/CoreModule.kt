package o

import app.RiskSource
import auth.TokenApi
import com.jaldara.emea.base_kmm.data.vo.AccertifyReputationDTO
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO
import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import com.jaldara.emea.data.api.ApiConfigProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The HTTP core and the sign-in state every area's repositories take: the runtime config (base URL
 * from the settings), the token store, the account that hands out tokens, and the client.
 */
val coreModule = module {
    single<ToolbarSettings> {
        val keys = TokenPrefKeys(
            "user_refresh_token", "user_access_token", "user_expires_in",
            "market_application_refresh_token", "market_application_access_token", "market_application_expires_in",
        )
        ToolbarSettingsImpl(androidContext(), ApiConfigProviderImpl(androidContext(), "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, keys), "8.9.4192")
    }
    single(AuthQualifiers.environmentQualifier()) { ButtCap { app.AppLogger.debug("auth store: ${it.message}") } }
    single(AuthQualifiers.encryptionKeyQualifier()) { ByteArray(64) }
    single { TokenRepository(AuthRealmFactory.createRealm(this, it)) } bind AuthLocalDataSource::class
    // The risk SDK is absent: its transaction id reads as missing, which sign-in accepts.
    single { RiskSource { AccertifyRiskDTO(market = "GB", reputation = AccertifyReputationDTO("missing_inauth_transaction_id")) } }
    single { AccountRepository(TokenApi(get()), get(), get(), get()) } bind AppTokenStore::class
    single { ApiClient(get(), lazy { ApiAuth(RefreshRouter(get()), get()) }) }
}
