/*
 * Hands out app and user tokens so that concurrent callers of each kind share one running network
 * request instead of starting their own. getToken routes app requests to awaitCachedToken and user
 * requests to awaitDeferredToken. Each of those starts an async request on Dispatchers.Default
 * only when the previous Deferred is no longer active. No result outlives its request, since
 * storeToken and clearToken do nothing.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO
import com.jaldara.emea.base_kmm.utils.errors.NoNetworkException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class TokenRepositoryImpl(
    private val host: TokenHost,
) : TokenRepository<TokenHost.RequestType, TokenDTO> {

    private var deferredToken: Deferred<TokenDTO>? = null
    /**
     * A Deferred stops being active once it completes or fails, so the next call after that starts
     * a fresh request.
     */
    private var cachedToken: Deferred<TokenDTO>? = null
    private val cachedTokenLock = Mutex()

    override suspend fun getToken(requestType: TokenHost.RequestType): TokenDTO? {
        return when (requestType) {
            TokenHost.RequestType.GET_APP_TOKEN, TokenHost.RequestType.REFRESH_APP_TOKEN -> {
                return awaitCachedToken()
            }
            TokenHost.RequestType.GET_USER_TOKEN, TokenHost.RequestType.REFRESH_USER_TOKEN -> {
                return awaitDeferredToken()
            }
            // Yields null without touching the network.
            TokenHost.RequestType.GET_USER_TOKEN_WITHOUT_REFRESH -> null
        }
    }

    override suspend fun storeToken(requestType: TokenHost.RequestType, token: TokenDTO) {
        // no-op
    }

    override suspend fun clearToken(requestType: TokenHost.RequestType) {
        // no-op
    }

    // Concurrent callers share the app token request that is still running.
    private suspend fun awaitCachedToken(): TokenDTO {
        withContext(Dispatchers.Default) {
            cachedTokenLock.withLock {
                // Comparing with true also treats a null Deferred as absent, which starts the
                // first request.
                if (cachedToken?.isActive != true) {
                    cachedToken = async { awaitToken() }
                }
            }
        }
        // Awaiting outside the lock lets later callers check the Deferred while this request runs.
        return cachedToken!!.await()
    }

    // Concurrent callers share the user token request that is still running.
    private suspend fun awaitDeferredToken(): TokenDTO {
        return withContext(Dispatchers.Default) {
            val pending = deferredToken?.takeIf { it.isActive }
                ?: async { refreshToken() }.also { deferredToken = it }
            pending.await()
        }
    }

    private suspend fun awaitToken(): TokenDTO = try {
        host.tokenApi().refreshToken(
            host.credentials().clientId(),
            host.credentials().clientSecret(),
        )
    } catch (ex: Throwable) {
        if (ex is NoNetworkException) {
            host.noNetworkSignal().send(Unit)
            // Retries after the signal is sent, and keeps repeating as long as the network error
            // recurs.
            awaitToken()
        } else {
            host.handleFailure(TokenHost.RequestType.GET_APP_TOKEN)
            throw ex
        }
    }

    // Falls back to an app token when the user token cannot be refreshed.
    private suspend fun refreshToken(): TokenDTO = try {
        val storedRefreshToken = requireValue(host.storage().storedUserToken()?.refreshToken)
        host.tokenApi().requestPasswordToken(
            host.credentials().clientId(),
            host.credentials().clientSecret(),
            storedRefreshToken,
            host.fetcher().fetchToken(),
        )
    } catch (ex: Throwable) {
        if (ex is NoNetworkException) {
            host.noNetworkSignal().send(Unit)
            refreshToken()
        } else {
            host.handleFailure(TokenHost.RequestType.GET_APP_TOKEN)
            // Other failures are reported as an app token failure, and the caller then receives an
            // app token instead of a user token.
            awaitToken()
        }
    }
}
