package o

import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.PostFavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.ReceiptsPaginatedDTO

import io.ktor.http.HttpMethod

class OrderApiClient(
    private val reporter: ErrorReporter,
) : OrderQuery {

    override suspend fun fetchReceipts(offset: Int, ifModifiedSince: String?): ReceiptsPaginatedDTO {
        val headers = mutableListOf<Pair<String, String>>().apply {
            // A null value leaves the header out.
            ifModifiedSince?.let { add("If-Modified-Since" to it) }
        }
        // Each page requests at most 50 receipts.
        val parameters = listOf("offset" to offset, "limit" to 50)
        return sendWithRetry(ApiRequest(url = "v1/me/orders", method = HttpMethod.Get, tokenLocation = AuthMode.USER_TOKEN, headers = headers, queryParams = parameters))
    }

    private suspend fun refreshAuth(request: ApiRequest) {
        when (request.tokenLocation) {
            // User-token requests may only refresh the user session, while app-token requests may
            // fall back to the app session.
            AuthMode.USER_TOKEN -> reporter.session().manager().refresh(SessionManager.SessionRefresh(RefreshMode.REFRESH_USER, request.url))
            AuthMode.APP_TOKEN -> reporter.session().manager().refresh(SessionManager.SessionRefresh(RefreshMode.REFRESH_USER_OR_APP, request.url))
            // Unauthenticated requests clear the session stub instead of refreshing.
            AuthMode.NO_AUTH -> reporter.session().sessionStub().clear()
            else -> Unit
        }
    }

    // On an auth failure the session is refreshed and the request is sent once more.
    private suspend inline fun <reified T> sendWithRetry(request: ApiRequest): T {
        val response = runCatching { performRequest<T>(reporter, request) }
            .getOrElse { t ->
                val unauthorized = (t is RepositoryException && t.errorDetails().hasStatus(ErrorCode.FORBIDDEN.invoke()))
                        || t is AuthException
                // Errors other than a forbidden status or AuthException are rethrown unchanged,
                // with no refresh.
                if (!unauthorized) throw t
                refreshAuth(request)
                // Only one retry is made; if this second attempt fails, its exception goes to the
                // caller.
                performRequest<T>(reporter, request)
            }
        return response.value()
    }

    override suspend fun addFavourite(body: PostFavouriteProductDTO): FavouriteProductDTO =
        sendWithRetry(ApiRequest("v1/me/products/favorites", method = HttpMethod.Post, tokenLocation = AuthMode.USER_TOKEN, body = body))

    override suspend fun removeFavourite(productId: String) =
        sendWithRetry<Unit>(ApiRequest("v1/me/products/favorites/$productId", method = HttpMethod.Delete, tokenLocation = AuthMode.USER_TOKEN))
}
