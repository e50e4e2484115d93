/*
 * Routes token fetch, store and refresh requests through a TokenManager, choosing app or user
 * calls on its tokenApi by TokenRequestType. storeToken and refreshToken always end by notifying
 * manager.tokenRequestHandler, and only after the api call returns.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO
import o.TokenManager.TokenRequestType

class TokenServiceImpl(private val manager: TokenManager) : TokenOperation {
    /**
     * The result is null for both refresh types, and also when the fetch gives nothing or
     * isTokenValid returns true. Otherwise the token goes to handleToken first and is then
     * returned.
     */
    override suspend fun getToken(type: TokenRequestType): TokenDTO? {
        return when (type) {
            TokenRequestType.GET_APP_TOKEN -> {
                val fetched = manager.tokenApi.fetchAppToken()
                // Returning early keeps a missing token away from isTokenValid and the handler.
                if (fetched == null) {
                    return null
                }
                if (!manager.isTokenValid(fetched)) {
                    manager.tokenRequestHandler.handleToken(type, fetched)
                    fetched
                } else {
                    null
                }
            }
            TokenRequestType.REFRESH_APP_TOKEN,
            TokenRequestType.REFRESH_USER_TOKEN -> null
            TokenRequestType.GET_USER_TOKEN -> {
                val fetched = manager.tokenApi.fetchToken()
                if (fetched == null) {
                    return null
                }
                if (!manager.isTokenValid(fetched)) {
                    manager.tokenRequestHandler.handleToken(type, fetched)
                    fetched
                } else {
                    null
                }
            }
            // Returned as fetched, without the check and without passing it to the handler
            TokenRequestType.GET_USER_TOKEN_WITHOUT_REFRESH -> manager.tokenApi.fetchToken()
        }
    }

    /**
     * App types are saved with saveToken, while all three user types go through storeUserToken.
     */
    override suspend fun storeToken(type: TokenRequestType, token: TokenDTO) {
        when (type) {
            TokenRequestType.GET_APP_TOKEN,
            TokenRequestType.REFRESH_APP_TOKEN -> {
                manager.tokenApi.saveToken(token)
            }
            TokenRequestType.GET_USER_TOKEN,
            TokenRequestType.GET_USER_TOKEN_WITHOUT_REFRESH,
            TokenRequestType.REFRESH_USER_TOKEN -> {
                manager.tokenApi.storeUserToken(token)
            }
        }
        // Runs for every type with the token just stored, so the handler sees it only after the
        // store call finishes.
        manager.tokenRequestHandler.handleToken(type, token)
    }

    override suspend fun refreshToken(type: TokenRequestType) {
        when (type) {
            TokenRequestType.GET_APP_TOKEN,
            TokenRequestType.REFRESH_APP_TOKEN -> {
                requestRefresh()
            }
            TokenRequestType.GET_USER_TOKEN,
            TokenRequestType.GET_USER_TOKEN_WITHOUT_REFRESH,
            TokenRequestType.REFRESH_USER_TOKEN -> {
                requestUserRefresh()
            }
        }
        // If the refresh call throws, resolveToken is skipped.
        manager.tokenRequestHandler.resolveToken(type)
    }

    private suspend fun requestRefresh() {
        manager.tokenApi.refreshAppToken()
    }

    private suspend fun requestUserRefresh() {
        manager.tokenApi.refreshUserToken()
    }
}
