package o

import com.jaldara.emea.auth.models.TokenDTO

class RefreshRouter(private val bindingDelegate: TokenRepository) : TokenProvider {

    override fun reset() {
        super.reset()
    }

    override suspend fun fetchToken(request: TokenProvider.Request): TokenResult {
        return requestToken(request)
    }

    suspend fun requestToken(stub: TokenProvider.Request): TokenResult {
        // The when has no else branch, so a new TokenType constant fails compilation here until it
        // is mapped.
        val dto: TokenDTO = when (stub.tokenType) {
            TokenType.USER -> bindingDelegate.userToken()
            TokenType.REFRESH_USER -> bindingDelegate.refreshUserToken()
            TokenType.USER_OR_APP -> bindingDelegate.userOrAppToken()
            TokenType.REFRESH_USER_OR_APP -> bindingDelegate.refreshUserOrAppToken()
        }

        // Only the DTO's token string reaches the result.
        return TokenResult.of(dto.token())
    }
}
