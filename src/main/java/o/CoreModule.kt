package o

import android.content.Context
import android.util.Base64
import app.RiskSource
import auth.TokenApi
import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import com.jaldara.emea.data.api.ApiConfigProviderImpl
import common.ApiConfigProvider
import java.security.SecureRandom
import java.util.UUID
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/** The key the sign-in store is encrypted with: made once per install, kept in the app's private settings. */
private fun authStoreKey(context: Context): ByteArray {
    val preferences = context.getSharedPreferences("auth_store", Context.MODE_PRIVATE)
    preferences.getString("key", null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
    val key = ByteArray(64).also { SecureRandom().nextBytes(it) }
    preferences.edit().putString("key", Base64.encodeToString(key, Base64.NO_WRAP)).apply()
    return key
}

/**
 * The HTTP core and the sign-in state every area talks through: runtime config, the user's and
 * the app's tokens (auth.realm), the API client, and the device registration with the backend.
 */
val coreModule = module {
    single<ApiConfigProvider> {
        val keys = TokenPrefKeys("user_refresh_token", "user_access_token", "user_expires_in",
            "market_application_refresh_token", "market_application_access_token", "market_application_expires_in")
        ApiConfigProviderImpl(androidContext(), "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, keys)
    }
    single<HttpConfig> { HttpConfigImpl(androidContext(), get(), APP_VERSION) }
    single(AuthQualifiers.environmentQualifier()) { RealmErrorReporter { AppLogger.debug("auth.realm: $it") } }
    single(AuthQualifiers.encryptionKeyQualifier()) { authStoreKey(androidContext()) }
    single(AuthQualifiers.realmQualifier()) { AuthRealmFactory(this, it) }
    factory<AuthLocalDataSource> { TokenRepository(get(AuthQualifiers.realmQualifier())) }
    single<RiskSource> { RiskRepository() }
    single { TokenApi(get()) }
    single { AccountRepository(get(), get(), get(), get()) { getOrNull<UserDeviceRepository>()?.onSignedIn() } } bind AppTokenStore::class
    single { ApiClient(get(), lazy { ApiAuth(RefreshRouter(get()), get()) }) }
    single { Storage(androidContext()) }
    single<UserDeviceRepository> {
        val settings = get<HttpConfig>()
        DeviceRegistrar(get(), get(), UUID.randomUUID().toString(), "Android", "GB", settings.appName, settings.appVersion,
            { get<AuthLocalDataSource>().fetchToken() != null })
    }
}

/** The version the app reports to the backend. */
const val APP_VERSION = "8.9.4192"
