/*
 * Sends two PUT requests in an order challenge flow, one with a device data session and one with a
 * challenge confirmation, each to the absolute URL passed as id. Both build an ApiRequest with
 * user-token auth, run it through apiClient and return the decoded body. On a forbidden
 * RepositoryException or an AuthException, they renew credentials by the request's auth mode and
 * retry once. Any other error is rethrown unchanged.
 */
package app

import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO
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

class ChallengeRepositoryImpl(
    private val apiClient: ApiClient
) : ChallengeQuery {

    override suspend fun submitDeviceDataSession(
        id: String,
        deviceDataSession: DeviceDataSessionIdRequestDTO
    ): SubmitOrderChallengePossibilityDTO {
        // absoluteUrl is true, so id is used as the full request URL rather than a path.
        val config = ApiRequest(
            url = id,
            absoluteUrl = true,
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            body = deviceDataSession,
        )
        return try {
            apiClient.execute<SubmitOrderChallengePossibilityDTO>(config).body()
        } catch (e: Throwable) {
            // Only a FORBIDDEN repository error or an AuthException triggers the renewal path;
            // everything else, including cancellation, goes to the rethrow branch.
            when {
                (e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())) || e is AuthException -> {
                    // Renew the credentials the request used, then send it once more
                    when (config.authMode) {
                        // authMode is set to USER_TOKEN above, so this is the branch that runs
                        // here; the refresh request carries the request URL.
                        AuthMode.USER_TOKEN -> apiClient.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, config.url))
                        AuthMode.USER_OR_APP_TOKEN -> apiClient.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, config.url))
                        // For app-token mode the stored app token is cleared instead of refreshed.
                        AuthMode.APP_TOKEN -> apiClient.authService().appTokenStore().clear()
                        else -> {}
                    }
                    // The retry sits outside the try, so a second failure of any kind propagates
                    // to the caller; there is no further retry.
                    apiClient.execute<SubmitOrderChallengePossibilityDTO>(config).body()
                }
                else -> throw e
            }
        }
    }

    /**
     * Same flow as submitDeviceDataSession, but the response is decoded as SubmitOrderDTO.
     */
    override suspend fun confirmChallenge(
        id: String,
        confirmation: ChallengeConfirmationDTO
    ): SubmitOrderDTO {
        val config = ApiRequest(
            url = id,
            absoluteUrl = true,
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            body = confirmation,
        )
        return try {
            apiClient.execute<SubmitOrderDTO>(config).body()
        } catch (e: Throwable) {
            when {
                (e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())) || e is AuthException -> {
                    // Renew the credentials the request used, then send it once more
                    when (config.authMode) {
                        AuthMode.USER_TOKEN -> apiClient.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, config.url))
                        AuthMode.USER_OR_APP_TOKEN -> apiClient.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, config.url))
                        AuthMode.APP_TOKEN -> apiClient.authService().appTokenStore().clear()
                        else -> {}
                    }
                    // As above, this single retry is not caught.
                    apiClient.execute<SubmitOrderDTO>(config).body()
                }
                else -> throw e
            }
        }
    }

}
