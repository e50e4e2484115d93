/*
 * Supplies access tokens by mapping each request's scope to the matching account repository fetch
 * and returning only the token string.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO

class RefreshRouter(private val accountRepository: AccountRepository) : TokenProvider {

    override suspend fun getToken(request: TokenProvider.Request): String? {
        return requestToken(request)
    }

    suspend fun requestToken(request: TokenProvider.Request): String? {
        // The when has no else branch, so every TokenScope value must be handled here for this to
        // compile.
        val dto: TokenDTO? = when (request.scope) {
            TokenScope.USER -> accountRepository.userToken()
            TokenScope.REFRESH_USER -> accountRepository.refreshUserToken()
            TokenScope.USER_OR_APP -> accountRepository.userOrAppToken()
            TokenScope.REFRESH_USER_OR_APP -> accountRepository.refreshUserOrAppToken()
        }

        // A null DTO from the repository yields null.
        return dto?.accessToken
    }
}
