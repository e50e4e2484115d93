package o

import com.jaldara.emea.base_kmm.data.vo.RewardStatusDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import io.ktor.http.HttpMethod

/**
 * Retrieves reward status from API. On a forbidden or auth failure it refreshes the
 * token or clears the cache, depending on the request's auth mode, and calls the API once more.
 */
internal class RewardStatusFetcher(
    private val apiProvider: ApiClient
) : RewardStatusSource {
    override suspend fun fetchRewardStatus(): RewardStatusDTO {
        val api = apiProvider

        val request = ApiRequest("v1/me/rewards", method = HttpMethod.Get, authMode = AuthMode.USER_TOKEN)

        // Reused so the retry sends the same request.
        val fetchFromApi: suspend () -> ApiResponse<RewardStatusDTO> = {
            api.execute(request)
        }

        val result = runCatching { fetchFromApi() }
        // On success the DTO is returned directly; only a failure reaches the recovery below.
        val ex = result.exceptionOrNull() ?: return result.getOrThrow().body()

        val isAuthError = ex is RepositoryException && ex.error.matches(ErrorCode.FORBIDDEN())
        // Only forbidden repository errors and AuthException are recovered; any other failure is
        // rethrown unchanged.
        if (isAuthError || ex is AuthException) {
            when (request.authMode) {
                AuthMode.USER_TOKEN -> {
                    api.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))
                }
                AuthMode.USER_OR_APP_TOKEN -> {
                    api.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))
                }
                AuthMode.APP_TOKEN -> {
                    api.authService().appTokenStore().clear()
                }
                else -> { /* Nothing to do */
                }
            }
        } else {
            throw ex
        }

        // Single retry, even when no recovery step ran; a second failure reaches the caller.
        return fetchFromApi().body()
    }
}
