/*
 * Suspends on the wrapped request's refreshToken, passing null for both arguments, and returns its
 * result.
 */
package o

import core.TokenManager.TokenRequest

internal class TokenRefreshContinuation(
    private val request: TokenRequest
) {
    suspend fun refreshToken(): Any? {
        return request.refreshToken(null, null)
    }
}
