/*
 * Suspends on the observer's refreshToken call and returns its result unchanged.
 */
package o

import o.TokenRequestHandler.TokenObserver

internal class SeedStubContinuation(private val observer: TokenObserver) {

    suspend fun invokeSuspend(): Any? {
        return observer.refreshToken()
    }
}
