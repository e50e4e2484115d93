/*
 * Keeps one in-memory app token and one user token, and maps each TokenAction to one of these
 * slots in resolveToken, storeToken and clearToken. Both user actions share the user slot, so a
 * token stored under either is visible to both. The refresh actions have no slot. Both slots are
 * plain vars with no locking.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO

class TokenRequestHandler(private val manager: TokenManager) : TokenResolver<TokenManager.TokenAction, TokenDTO> {
    /**
     * Shared by GET_USER_TOKEN and GET_USER_TOKEN_WITHOUT_REFRESH; lastToken serves only
     * GET_APP_TOKEN.
     */
    private var cachedToken: TokenDTO? = null
    private var lastToken: TokenDTO? = null

    /**
     * Only GET_USER_TOKEN_WITHOUT_REFRESH returns its slot unchecked; the other two reads filter
     * the token through manager.isValid, and refresh actions always yield null.
     */
    override suspend fun resolveToken(action: TokenManager.TokenAction): TokenDTO? {
        return when (action) {
            TokenManager.TokenAction.GET_APP_TOKEN -> lastToken?.takeUnless { manager.isValid(it) }
            TokenManager.TokenAction.GET_USER_TOKEN -> cachedToken?.takeUnless { manager.isValid(it) }
            TokenManager.TokenAction.GET_USER_TOKEN_WITHOUT_REFRESH -> cachedToken
            TokenManager.TokenAction.REFRESH_APP_TOKEN -> null
            TokenManager.TokenAction.REFRESH_USER_TOKEN -> null
        }
    }

    /**
     * Refresh actions have no slot, so a dto stored under them is dropped.
     */
    override suspend fun storeToken(action: TokenManager.TokenAction, dto: TokenDTO) {
        when (action) {
            TokenManager.TokenAction.GET_APP_TOKEN -> lastToken = dto
            TokenManager.TokenAction.GET_USER_TOKEN -> cachedToken = dto
            TokenManager.TokenAction.GET_USER_TOKEN_WITHOUT_REFRESH -> cachedToken = dto
            TokenManager.TokenAction.REFRESH_APP_TOKEN -> {}
            TokenManager.TokenAction.REFRESH_USER_TOKEN -> {}
        }
    }

    override suspend fun clearToken(action: TokenManager.TokenAction) {
        when (action) {
            TokenManager.TokenAction.GET_APP_TOKEN -> lastToken = null
            TokenManager.TokenAction.GET_USER_TOKEN -> cachedToken = null
            TokenManager.TokenAction.GET_USER_TOKEN_WITHOUT_REFRESH -> cachedToken = null
            TokenManager.TokenAction.REFRESH_APP_TOKEN -> {}
            TokenManager.TokenAction.REFRESH_USER_TOKEN -> {}
        }
    }
}
