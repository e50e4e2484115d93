/*
 * Posts cart data to two order endpoints and returns the parsed response bodies, sending each
 * request at most twice. Both methods follow the same flow: build an ApiRequest, run it through
 * the ApiClient, and on a forbidden RepositoryException or an AuthException refresh the
 * credentials for the request's auth mode, then resend once. Any other error is rethrown
 * unchanged.
 */
package order

import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.CrossSellDTO

import io.ktor.http.HttpMethod
import o.ApiClient
import o.ApiRequest
import o.ApiResponse
import o.AuthMode
import o.ErrorCode
import o.RefreshType
import o.TokenProvider
import o.error
import o.execute
import o.matches

/**
 * All network access goes through the injected client, whose auth service also supplies the token
 * provider and app token store used for recovery.
 */
class OrderRepositoryImpl(private val client: ApiClient) : OrderRepository {

    override suspend fun fetchProductsStatus(cartId: String, deliveryInfo: CartStatusDTO): CartStatusDTO {
        val change = ApiRequest(
            url = "v1/products/status/$cartId",
            method = HttpMethod.Post,
            authMode = AuthMode.USER_TOKEN,
            body = deliveryInfo,
            headers = listOf(
                "serviceTime" to true,
                "roles" to "Example%20API%20-%20Trusted"
            )
        )
        // Wrapping execute in a lambda lets the identical request be sent again after the refresh
        // without rebuilding it.
        val call: suspend () -> ApiResponse<CartStatusDTO> = { client.execute(change) }
        val result = runCatching { call() }
        // On success the first response body is returned at once; otherwise e holds the failure.
        val e = result.exceptionOrNull() ?: return result.getOrThrow().body()
        // Only a forbidden response or an auth error leads to a token refresh and one retry
        if (!(e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())) && e !is AuthException) {
            throw e
        }
        // Both requests here use USER_TOKEN, so only the REFRESH_USER branch runs, passing the
        // request url along with the refresh.
        when (change.authMode) {
            AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, change.url))
            AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, change.url))
            AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
            else -> Unit
        }
        // A failure on this second attempt propagates to the caller with no further refresh.
        return call().body()
    }

    /**
     * Same flow as fetchProductsStatus, differing only in the url, the body and response types,
     * and having no extra headers.
     */
    override suspend fun fetchCrossSells(cartId: String, deliveryInfo: CartPricingDTO): CrossSellDTO {
        val change = ApiRequest(
            url = "v2/$cartId/cross-sells",
            method = HttpMethod.Post,
            authMode = AuthMode.USER_TOKEN,
            body = deliveryInfo
        )
        val call: suspend () -> ApiResponse<CrossSellDTO> = { client.execute(change) }
        val result = runCatching { call() }
        val e = result.exceptionOrNull() ?: return result.getOrThrow().body()
        // Only a forbidden response or an auth error leads to a token refresh and one retry
        if (!(e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())) && e !is AuthException) {
            throw e
        }
        when (change.authMode) {
            AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, change.url))
            AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, change.url))
            AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
            else -> Unit
        }
        // An error from this retry reaches the caller directly.
        return call().body()
    }
}
