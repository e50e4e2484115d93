/*
 * Implements OrderRepository on top of an ApiClient, building one ApiRequest per call with its
 * URL, HTTP method, auth mode, headers and query parameters. The two fetch methods wrap
 * client.execute in runCatching and recover only from a forbidden RepositoryException or an
 * AuthException. Recovery depends on the request's auth mode and is followed by exactly one more
 * call with the same request. The nutrition and pricing calls hand their requests to sendWithRetry
 * instead.
 */
package app

import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductsContainerDTO
import com.jaldara.emea.order_kmm.data.vo.ProductsNutritionItemsPaginatedDTO
import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.CartPricingDTO
import com.jaldara.emea.order_kmm.data.vo.ProductDTO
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
import o.sendWithRetry

// Product fetches that, on a forbidden or auth error, refresh the token for the request's auth mode and retry once.
class OrderRepositoryImpl(
    private val client: ApiClient,
) : OrderRepository {
    override suspend fun fetchProducts(
        marketName: String,
        ifModifiedSince: String?,
    ): ApiResponse<List<ProductDTO>> {
        val request =
            ApiRequest(
                url = "v3/products",
                method = HttpMethod.Get,
                authMode = AuthMode.USER_OR_APP_TOKEN,
                headers = mutableListOf<Pair<String, String>>().apply {
                    // A null ifModifiedSince leaves the header list empty, so no conditional
                    // header is sent.
                    ifModifiedSince?.let { add("If-Modified-Since" to it) }
                },
                queryParams = listOf(
                    "marketName" to marketName,
                    "limit" to 30,
                    "menuTargets" to "XOP"
                )
            )
        // The lambda captures the single request, so the retry sends exactly the same URL, headers
        // and query parameters as the first attempt.
        val fetch: suspend () -> ApiResponse<List<ProductDTO>> = { client.execute(request) }
        return runCatching {
            fetch()
        }
            .getOrElse { exception ->
                val forbidden = exception is RepositoryException &&
                    exception.error.matches(ErrorCode.FORBIDDEN())
                // Any other failure, such as a repository error that does not match FORBIDDEN, is
                // rethrown unchanged and no token is refreshed.
                if (!forbidden && exception !is AuthException) throw exception
                // The request here is always USER_OR_APP_TOKEN, so only the REFRESH_USER_OR_APP
                // branch runs in this method.
                when (request.authMode) {
                    AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                        .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))

                    AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                        .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))

                    // For app-token requests the app token store is cleared rather than refreshed.
                    AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()

                    else -> Unit
                }
                // This second attempt sits outside runCatching, so if it fails the exception
                // reaches the caller and there is no third attempt.
                fetch()
            }
    }
    override suspend fun fetchFavouriteProducts(): FavouriteProductsContainerDTO {
        val request =
            ApiRequest(
                url = "v1/me/products/favorites",
                method = HttpMethod.Get,
                authMode = AuthMode.USER_TOKEN)
        val fetch: suspend () -> ApiResponse<FavouriteProductsContainerDTO> = { client.execute(request) }
        return runCatching {
            fetch()
        }
            .getOrElse { exception ->
                val forbidden = exception is RepositoryException &&
                    exception.error.matches(ErrorCode.FORBIDDEN())
                if (!forbidden && exception !is AuthException) throw exception
                // This request is always USER_TOKEN, so only the REFRESH_USER branch runs in this
                // method.
                when (request.authMode) {
                    AuthMode.USER_TOKEN -> client.authService().tokenProvider()
                        .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))

                    AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider()
                        .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))

                    AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()

                    else -> Unit
                }
                // body() is read only after one of the two attempts has succeeded.
                fetch()
            }.body()
    }

    /**
     * Posts the cart status for one product and leaves any retrying to sendWithRetry.
     */
    override suspend fun getProductsNutrition(productId: String, body: CartStatusDTO): ProductsNutritionItemsPaginatedDTO =
        client.sendWithRetry(ApiRequest("v1/products/nutrition/$productId", HttpMethod.Post, AuthMode.USER_OR_APP_TOKEN, body = body))

    /**
     * Needs a user token, sends the caller's Accept-Language header, and passes the query
     * parameter values exactly as written here.
     */
    override suspend fun priceOrder(storeId: String, body: CartPricingDTO, acceptLanguage: String): PricingDTO =
        client.sendWithRetry(ApiRequest("v1/me/stores/$storeId/priceOrder", HttpMethod.Post, AuthMode.USER_TOKEN, body = body,
            headers = listOf("Accept-Language" to acceptLanguage), queryParams = listOf("serviceTime" to true, "roles" to "Example%20API%20-%20Trusted")))
}
