/*
 * Wraps the payment-method endpoints of an ApiClient: listing, adding, deleting, updating and
 * replacing methods, plus submitting device data and confirming a challenge. Each public method
 * builds an ApiRequest with the user-token auth mode, and all but the list call send a JSON body.
 * Every call goes through sendWithRetry, which may call refreshToken between a first and second
 * send of the same request. The typed response body is returned as each method's result.
 */
package network

import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskContainerDTO
import com.jaldara.emea.base_kmm.data.vo.AddPaymentChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import io.ktor.http.HttpMethod
import o.ApiClient
import o.ApiRequest
import o.ApiResponse
import o.AuthMode
import o.ErrorCode
import o.RefreshType
import o.RequestHeaders
import o.TokenProvider
import o.error
import o.execute
import o.matches

class PaymentChallengeServiceImpl(private val client: ApiClient) : PaymentChallengeService {

    override suspend fun getPaymentMethods(): List<PaymentMethodDTO> {

        val request = ApiRequest(
            url = "v1/me/paymentmethods",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_TOKEN,
        )

        return sendWithRetry(client, request) { client.execute(request) }
    }

    override suspend fun addPaymentMethod(paymentMethod: PaymentMethodDTO): RequiredActionDTO {

        val request = ApiRequest(
            url = "v1/me/paymentmethods",
            method = HttpMethod.Post,
            authMode = AuthMode.USER_TOKEN,
            headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
            body = paymentMethod
        )

        return sendWithRetry(client, request) { client.execute(request) }
    }

    /**
     * The risk container is sent as the body of the DELETE request, not as query parameters.
     */
    override suspend fun deletePaymentMethod(paymentMethodId: String, risk: AccertifyRiskContainerDTO) {

        val request = ApiRequest(
            url = "v1/me/paymentmethods/$paymentMethodId/delete",
            method = HttpMethod.Delete,
            authMode = AuthMode.USER_TOKEN,
            headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
            body = risk,
        )

        // Unit is given explicitly because the result is discarded, so there is no return type to
        // infer T from.
        sendWithRetry<Unit>(client, request) { client.execute(request) }
    }

    override suspend fun updatePaymentMethod(paymentMethodId: String, paymentMethod: PaymentMethodDTO): PaymentMethodDTO {

        val request = ApiRequest(
            url = "v1/me/paymentmethods/$paymentMethodId",
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
            body = paymentMethod,
        )

        return sendWithRetry(client, request) { client.execute(request) }
    }

    /**
     * The caller passes the whole address, and absoluteUrl = true marks it as such, instead of a
     * path under v1/me/paymentmethods as in the methods above.
     */
    override suspend fun replacePaymentMethod(url: String, paymentMethod: PaymentMethodDTO): PaymentMethodDTO {

        val request = ApiRequest(
            url = url,
            absoluteUrl = true,
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
            body = paymentMethod,
        )

        return sendWithRetry(client, request) { client.execute(request) }
    }

    override suspend fun submitDeviceData(
        url: String,
        deviceData: DeviceDataSessionIdRequestDTO
    ): AddPaymentChallengePossibilityDTO {

        val request = ApiRequest(
            url = url,
            absoluteUrl = true,
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
            body = deviceData,
        )

        return sendWithRetry(client, request) { client.execute(request) }
    }

    override suspend fun confirmChallenge(url: String, confirmation: ChallengeConfirmationDTO): PaymentMethodDTO {

        val request = ApiRequest(
            url = url,
            absoluteUrl = true,
            method = HttpMethod.Put,
            authMode = AuthMode.USER_TOKEN,
            headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
            body = confirmation,
        )

        return sendWithRetry(client, request) { client.execute(request) }
    }

    // Runs the call; on a forbidden or auth error refreshes the credentials of the request's auth mode and retries once.
    private suspend fun <T> sendWithRetry(
        client: ApiClient,
        request: ApiRequest,
        requestGetter: suspend () -> ApiResponse<T>
    ): T {
        // Any Throwable is caught here; those that do not meet the retry condition are rethrown
        // unchanged below.
        val result = runCatching { requestGetter() }
        // On success the first response's body is returned and no refresh happens.
        val throwable = result.exceptionOrNull() ?: return result.getOrThrow().body()
        // Retry only for a RepositoryException whose error matches FORBIDDEN, or for any
        // AuthException; for example a RepositoryException with another error code is rethrown at
        // once.
        if (!(throwable is RepositoryException && throwable.error.matches(ErrorCode.FORBIDDEN())) &&
            throwable !is AuthException
        ) {
            throw throwable
        }
        // If the refresh itself throws, that exception reaches the caller and the request is not
        // sent again.
        refreshToken(client, request)
        // This second send is outside runCatching, so its failure propagates to the caller and
        // there is no third attempt.
        return requestGetter().body()
    }

    private suspend fun refreshToken(
        client: ApiClient,
        request: ApiRequest
    ) {
        // Every request built in this class uses USER_TOKEN, so only the first branch is reached
        // from here. APP_TOKEN clears the app token store instead of calling refresh. Any other
        // mode does nothing, but the retry still runs.
        when (request.authMode) {
            AuthMode.USER_TOKEN ->
                client.authService().tokenProvider().refresh(
                    TokenProvider.RefreshRequest(
                        type = RefreshType.REFRESH_USER,
                        url = request.url
                    )
                )
            AuthMode.USER_OR_APP_TOKEN ->
                client.authService().tokenProvider().refresh(
                    TokenProvider.RefreshRequest(
                        type = RefreshType.REFRESH_USER_OR_APP,
                        url = request.url
                    )
                )
            AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
            else -> {}
        }
    }
}
