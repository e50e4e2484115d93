package o

import com.jaldara.emea.base_kmm.data.vo.TokenPrefKeys
import com.jaldara.emea.data.api.ApiConfigProviderImpl

/**
 * Factory for creating an instance of [ApiConfig].
 *
 * This factory initializes an [ApiConfigProviderImpl] with the token storage keys and the
 * OpenAPI configuration.
 */
object ApiConfigFactory : (ResolutionScope, ResolutionParams) -> ApiConfig {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): ApiConfig = create(scope, params)

    fun create(scope: ResolutionScope, params: ResolutionParams): ApiConfig {
        // The arguments are positional: user refresh, access and expiry keys, then the
        // market-application ones in the same order. Swapping any pair crosses the stored tokens.
        val credentials = TokenPrefKeys(
            "user_refresh_token",
            "user_access_token",
            "user_expires_in",
            "market_application_refresh_token",
            "market_application_access_token",
            "market_application_expires_in"
        )
        val context = scope.getResourceBundle()
        // Factory scope: a new provider on every resolve; all of them read the same stored keys.
        return ApiConfigProviderImpl(context, "qs_prod", ApiConfigProviderImpl.Api.OPENAPI, false, credentials)
    }
}
