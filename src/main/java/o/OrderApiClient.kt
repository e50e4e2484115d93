/*
 * Calls order endpoints through a shared ApiClient: fetching a page of receipts, and adding or
 * removing a favourite product. Every call goes through sendWithRetry. On a forbidden or
 * authentication error, it refreshes credentials according to the request's auth mode and sends
 * the request once more.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.PostFavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.ReceiptsPaginatedDTO

import io.ktor.http.HttpMethod

class OrderApiClient(
    private val apiClient: ApiClient,
) : OrderQuery {

    override suspend fun fetchReceipts(offset: Int, ifModifiedSince: String?): ReceiptsPaginatedDTO {
        val headers = mutableListOf<Pair<String, String>>().apply {
            // The header is added only when a timestamp is given, so a null value sends no
            // If-Modified-Since.
            ifModifiedSince?.let { add("If-Modified-Since" to it) }
        }
        // The page size is fixed at 50, so the caller moves through results by changing offset.
        val parameters = listOf("offset" to offset, "limit" to 50)
        return sendWithRetry(ApiRequest(url = "v1/me/orders", method = HttpMethod.Get, authMode = AuthMode.USER_TOKEN, headers = headers, queryParams = parameters))
    }

    private suspend fun refreshAuth(request: ApiRequest) {
        when (request.authMode) {
            AuthMode.USER_TOKEN -> apiClient.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))
            AuthMode.USER_OR_APP_TOKEN -> apiClient.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))
            // App tokens are cleared rather than refreshed. Other modes do nothing, so the retry
            // resends the request with unchanged credentials.
            AuthMode.APP_TOKEN -> apiClient.authService().appTokenStore().clear()
            else -> Unit
        }
    }

    // On an auth failure the session is refreshed and the request is sent once more.
    private suspend inline fun <reified T> sendWithRetry(request: ApiRequest): T {
        val response = runCatching { apiClient.execute<T>(request) }
            .getOrElse { t ->
                val unauthorized = (t is RepositoryException && t.error.matches(ErrorCode.FORBIDDEN()))
                        || t is AuthException
                // Any other error reaches the caller without a retry.
                if (!unauthorized) throw t
                refreshAuth(request)
                // A failure on this second attempt is not caught and reaches the caller.
                apiClient.execute<T>(request)
            }
        return response.body()
    }

    override suspend fun addFavourite(body: PostFavouriteProductDTO): FavouriteProductDTO =
        sendWithRetry(ApiRequest("v1/me/products/favorites", method = HttpMethod.Post, authMode = AuthMode.USER_TOKEN, body = body))

    override suspend fun removeFavourite(productId: String) =
        sendWithRetry<Unit>(ApiRequest("v1/me/products/favorites/$productId", method = HttpMethod.Delete, authMode = AuthMode.USER_TOKEN))
}
