/*
 * Gets a user token through one shared async request per observer: after a half-second delay it
 * starts a new request only when the observer holds no active Deferred, stores that request on the
 * observer, then awaits it. A completed Deferred is never reused, so each call that arrives after
 * the previous request has finished starts a fresh request.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO
import com.jaldara.emea.base_kmm.utils.errors.NoNetworkException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import o.TokenRequestHandler.TokenObserver

internal class DeferredTokenLambda(
    private val observer: TokenObserver,
    private val top: TokenRequestHandler
) {

    suspend operator fun invoke(scope: CoroutineScope): TokenDTO? {
        delay(500L)
        val existing = observer.cachedDeferred
        // Reuse a request that is still running instead of starting another one.
        if (existing == null || !existing.isActive) {
            val deferred = scope.async {
                // A missing or blank stored access token completes the deferred with null, with no
                // network call.
                top.preference.fetchToken()?.accessToken
                    ?.takeIf { it.isNotBlank() }
                    ?.let { _access_token ->
                        runCatching {
                            top.callCounter.requestPasswordToken(
                                top.clientConfig.clientId,
                                top.clientConfig.clientSecret,
                                _access_token,
                                top.riskProvider.fetchRisk()
                            )
                        }.getOrElse { e ->
                            if (e !is NoNetworkException) {
                                // Failures other than NoNetworkException are reported under
                                // GET_USER_TOKEN and rethrown, so they fail the deferred.
                                top.reportError(TokenRequestHandler.ErrorSource.GET_USER_TOKEN)
                                throw e
                            }
                            top.noNetworkHandler.handle(Unit)
                            // On no network, the result of the retry becomes the deferred's value.
                            observer.retryTokenRequest()
                        }
                    }
            }
            observer.cachedDeferred = deferred
        }
        // Non-null here, because an active deferred either already existed or was just stored;
        // await rethrows any failure from the async block.
        return observer.cachedDeferred!!.await()
    }
}
