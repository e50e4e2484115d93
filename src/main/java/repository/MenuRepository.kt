/*
 * Fetches menu metadata and submits hosted payment confirmations through ApiClient. Each method
 * builds an ApiRequest and wraps its execution in a lambda so the same request can run twice. A
 * RepositoryException matching FORBIDDEN, or any AuthException, leads to the token step and one
 * retry. All other errors are rethrown unchanged. The methods share only apiClient.
 */
package repository

import com.jaldara.emea.base_kmm.data.vo.HostedPaymentConfirmationDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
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

// Requests that fail with a forbidden or auth error get their token refreshed
// (or cleared) according to the request's auth mode and are then run once more.
class MenuRepository(private val apiClient: ApiClient) : QueryApi {
    override suspend fun getMenuMetadata(marketName: String, locale: String): OnboardingMetadataDTO {
        val request = ApiRequest(
            url = "v2/menu/metadata?marketName=$marketName&locale=$locale",
            authMode = AuthMode.USER_OR_APP_TOKEN,
            method = HttpMethod.Get
        )
        // Held as a lambda so the identical request can be executed again after the token step
        // without rebuilding it.
        val call: suspend () -> ApiResponse<OnboardingMetadataDTO> = { apiClient.execute(request) }
        val firstAttempt = runCatching { call() }
        // A null exception means the first attempt succeeded, so its body is returned and no token
        // work happens.
        val ex = firstAttempt.exceptionOrNull() ?: return firstAttempt.getOrThrow().body()
        var isAuth = ((ex is RepositoryException) && ex.error.matches(ErrorCode.FORBIDDEN()))
        isAuth = (isAuth || (ex is AuthException))
        // Non-auth failures propagate exactly as thrown, without a retry.
        if (!isAuth) throw ex
        // This request uses USER_OR_APP_TOKEN, so only the second branch runs here.
        when (request.authMode) {
            AuthMode.USER_TOKEN -> apiClient.authService()
                .tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))
            AuthMode.USER_OR_APP_TOKEN -> apiClient.authService()
                .tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))
            AuthMode.APP_TOKEN -> apiClient.authService().appTokenStore().clear()
            else -> {}
        }
        // The retry is not wrapped in runCatching, so a second failure of any kind reaches the
        // caller; there is at most one retry.
        return call().body()
    }

    /**
     * The caller supplies the full url, flagged absoluteUrl, and dto is sent as the PUT body.
     */
    override suspend fun submitHostedPayment(url: String, dto: HostedPaymentConfirmationDTO): SubmitOrderDTO {
        val request = ApiRequest(
            url = url,
            absoluteUrl = true,
            authMode = AuthMode.USER_TOKEN,
            method = HttpMethod.Put,
            body = dto
        )
        val call: suspend () -> ApiResponse<SubmitOrderDTO> = { apiClient.execute(request) }
        val firstAttempt = runCatching { call() }
        val ex = firstAttempt.exceptionOrNull() ?: return firstAttempt.getOrThrow().body()

        var isAuth = ((ex is RepositoryException) && ex.error.matches(ErrorCode.FORBIDDEN()))
        isAuth = (isAuth || (ex is AuthException))
        if (!isAuth) throw ex
        // With USER_TOKEN only the REFRESH_USER branch runs here; any unlisted auth mode skips the
        // token step yet still reaches the retry.
        when (request.authMode) {
            AuthMode.USER_TOKEN -> apiClient.authService()
                .tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))

            AuthMode.USER_OR_APP_TOKEN -> apiClient.authService()
                .tokenProvider()
                .refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))

            AuthMode.APP_TOKEN -> apiClient.authService().appTokenStore().clear()

            else -> {}
        }
        // A second auth failure is thrown to the caller rather than triggering another refresh.
        return call().body()
    }
}
