/*
 * Suspends on the observer's awaitToken call and returns its result unchanged.
 */
package o

import o.TokenRequestHandler.TokenObserver

internal class SeedContinuation(private val observer: TokenObserver) {

    suspend fun invokeSuspend(): Any? {
        return observer.awaitToken()
    }
}
