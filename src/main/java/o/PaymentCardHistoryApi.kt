/*
 * Fetches one page of the user's card history and retries once after renewing credentials when the
 * first call is rejected as unauthorized. The GET request carries offset and limit as query
 * parameters, uses the user token, and adds If-Modified-Since only when a value is given. The
 * first failure is classified, and a forbidden repository error or an auth error triggers a
 * credential refresh and a second send. Any other failure is rethrown.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaginatedHistoryDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import io.ktor.http.HttpMethod

class PaymentCardHistoryApi(
    private val apiClient: ApiClient,
) : HistoryApi {

    override suspend fun fetchHistory(
        ifModifiedSince: String?,
        offset: Int,
        limit: Int
    ): ApiResponse<PaginatedHistoryDTO> {
        val outgoingHeaders = mutableListOf<Pair<String, String>>()
        // A null value sends no conditional header at all.
        ifModifiedSince?.let { ifModSince ->
            outgoingHeaders += "If-Modified-Since" to ifModSince
        }

        val apiRequest = ApiRequest(
            url = "v1/me/cards/history",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_TOKEN,
            queryParams = listOf("offset" to offset, "limit" to limit),
            headers = outgoingHeaders,
        )

        suspend fun send(request: ApiRequest): ApiResponse<PaginatedHistoryDTO> = apiClient.execute(request)

        val attempt: kotlin.Result<ApiResponse<PaginatedHistoryDTO>> = runCatching {
            send(apiRequest)
        }
        val fail: Throwable? = attempt.exceptionOrNull()
        if (fail != null) {
            // A failure counts as unauthorized if either test holds.
            val unauthorized: Boolean =
                (fail as? RepositoryException)?.error
                    ?.matches(ErrorCode.FORBIDDEN()) == true || fail is AuthException
            if (unauthorized) {
                // Renew the credentials once, then repeat the request.
                when (apiRequest.authMode) {
                    AuthMode.USER_TOKEN -> {
                        apiClient.authService().tokenProvider().refresh(
                            TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, apiRequest.url)
                        )
                    }

                    AuthMode.USER_OR_APP_TOKEN -> {
                        apiClient.authService().tokenProvider().refresh(
                            TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, apiRequest.url)
                        )
                    }

                    AuthMode.APP_TOKEN -> {
                        apiClient.authService().appTokenStore().clear()
                    }

                    AuthMode.NONE -> Unit
                }
                // This second send is not caught, so its failure goes straight to the caller and
                // there is no further retry.
                return send(apiRequest)
            }

            throw fail
        } else {
            return attempt.getOrThrow()
        }
    }
}
