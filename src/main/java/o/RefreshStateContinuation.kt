/*
 * Suspends on the wrapped request's getTokenDeferred, passing null, and returns its result.
 */
package o

import core.TokenManager.TokenRequest

internal class RefreshStateContinuation(
    private val request: TokenRequest
) {
    suspend fun refreshState(): Any? {
        return request.getTokenDeferred(null)
    }
}
