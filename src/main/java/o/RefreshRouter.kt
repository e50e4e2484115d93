package o

import com.jaldara.emea.auth.models.TokenDTO

class RefreshRouter(private val bindingDelegate: AccountRepository) : TokenProvider {

    override suspend fun getToken(request: TokenProvider.Request): String? {
        return requestToken(request)
    }

    suspend fun requestToken(stub: TokenProvider.Request): String? {
        // The when has no else branch, so a new TokenType constant fails compilation here until it
        // is mapped.
        val dto: TokenDTO? = when (stub.scope) {
            TokenScope.USER -> bindingDelegate.userToken()
            TokenScope.REFRESH_USER -> bindingDelegate.refreshUserToken()
            TokenScope.USER_OR_APP -> bindingDelegate.userOrAppToken()
            TokenScope.REFRESH_USER_OR_APP -> bindingDelegate.refreshUserOrAppToken()
        }

        // Only the DTO's token string reaches the result.
        return dto?.accessToken
    }
}
