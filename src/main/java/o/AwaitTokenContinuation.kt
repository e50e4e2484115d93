/*
 * Suspends on the observer's clearToken call and returns its result unchanged.
 */
package o

import o.TokenRequestHandler.TokenObserver

internal class AwaitTokenContinuation(private val observer: TokenObserver) {

    suspend fun invokeSuspend(): Any? {
        return observer.clearToken()
    }
}
