package o

import app.RiskSource
import auth.TokenApi
import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import com.jaldara.emea.data.api.ApiConfigProviderImpl
import io.realm.kotlin.Realm
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The HTTP core and the signed-in state every repository talks through: the runtime config (base URL
 * from settings), the token store (auth.realm), the risk block, the client and the account repository.
 */
val httpModule = module {
    single(AuthQualifiers.environmentQualifier()) { ButtCap { throw it } }
    single(AuthQualifiers.encryptionKeyQualifier()) { ByteArray(64) }
    single<Realm>(AuthQualifiers.realmQualifier()) { AuthRealmFactory.createRealm(this, it) }
    single { TokenRepository(get(AuthQualifiers.realmQualifier())) } bind AuthLocalDataSource::class
    single<ToolbarSettings> {
        val context = androidContext()
        val keys = TokenPrefKeys("user_refresh_token", "user_access_token", "user_expires_in",
            "market_application_refresh_token", "market_application_access_token", "market_application_expires_in")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "1.0"
        ToolbarSettingsImpl(context, ApiConfigProviderImpl(context, "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, keys), version)
    }
    single<RiskSource> { RiskRepository() }
    single { ApiClient(get(), lazy { ApiAuth(RefreshRouter(get()), get<AccountRepository>()) }) }
    single { AccountRepository(TokenApi(get()), get(), get(), get()) { getOrNull<UserDeviceRepository>()?.onSignedIn() } }
}
