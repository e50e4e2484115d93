/*
 * Suspends on the wrapped request's fetchToken with a null argument and returns its result.
 */
package o

import core.TokenManager.TokenRequest

internal class TokenClearContinuation(
    private val request: TokenRequest
) {
    suspend fun clearToken(): Any? {
        return request.fetchToken(null)
    }
}
