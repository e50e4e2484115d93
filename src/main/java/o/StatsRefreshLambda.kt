/*
 * Launches a StatsFetchLambda fetch in the caller's scope unless the observer's cached deferred is
 * still active, then caches the new deferred.
 */
package o

import core.TokenManager.TokenObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class StatsRefreshLambda(
    private val observer: TokenObserver,
    private val owner: TokenManager
) {
    suspend fun invoke(scope: CoroutineScope) {
        val existing = observer.getCachedTokenDeferred()
        // A fetch that is still running is not started again.
        if (existing != null && existing.isActive) {
            return
        }
        val deferred = scope.async {
            StatsFetchLambda(owner, observer).invoke(this)
        }
        // Caching the new deferred lets later calls find it active and return early.
        observer.storeToken(deferred)
    }
}
