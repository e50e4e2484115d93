package cards

import app.RiskSource
import auth.TokenApi
import backend.BackendServer
import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import com.jaldara.emea.data.api.ApiConfigProviderImpl
import kotlinx.coroutines.runBlocking
import o.AccountRepository
import o.ApiAuth
import o.ApiClient
import o.AuthQualifiers
import o.AuthRealmFactory
import o.ButtCap
import o.CardsModuleDeclaration
import o.RefreshRouter
import o.RiskRepository
import o.TokenRepository
import o.ToolbarSettingsImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** Test host: the backend replacement, Koin with the HTTP core and the cards module, signed in as the seeded user. */
object CardsHost {
    private var server: BackendServer? = null

    fun startServer() {
        if (server == null) server = BackendServer.start(8765)
    }

    fun stopServer() {
        server?.stop()
        server = null
    }

    fun startApp(): org.koin.core.Koin {
        val context = RuntimeEnvironment.getApplication()
        stopKoin()
        val koin = startKoin {
            androidContext(context)
            modules(module {
                single(AuthQualifiers.environmentQualifier()) { ButtCap { throw it } }
                single(AuthQualifiers.encryptionKeyQualifier()) { ByteArray(64) }
                single {
                    val keys = TokenPrefKeys("user_refresh_token", "user_access_token", "user_expires_in",
                        "market_application_refresh_token", "market_application_access_token", "market_application_expires_in")
                    ToolbarSettingsImpl(context, ApiConfigProviderImpl(context, "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, keys), "8.9.4192")
                }
                single { TokenRepository(AuthRealmFactory.createRealm(this, parametersOf())) }
                single { ApiClient(get<ToolbarSettingsImpl>(), lazy { ApiAuth(RefreshRouter(get()), get<AccountRepository>()) }) }
                single { AccountRepository(TokenApi(get()), get<TokenRepository>(), get<ToolbarSettingsImpl>(), get<RiskRepository>() as RiskSource) }
            }, module(moduleDeclaration = CardsModuleDeclaration))
        }.koin
        runBlocking { koin.get<AccountRepository>().signIn("user@example.com", "Passw0rd!") }
        return koin
    }
}
