/*
 * Sends order submissions and challenge confirmations through the API client and returns the
 * response bodies. submitOrder posts the tenders with a user token inside wrapperSubmitOrder,
 * which retries once after refreshing credentials; confirmChallenge sends its PUT with no retry.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO
import io.ktor.http.HttpMethod

// Order submission calls. A call that fails with an auth error or a forbidden response
// is sent once more after the credentials are refreshed.
class OrderSubmitRepository(
    private val client: ApiClient,
): OrderRepository {

    companion object {
        private var stateIndex = 1
        private var bindingDelegate = 0
    }

    override suspend fun submitOrder(
        storeId: String,
        orderToken: String,
        tenders: TendersDTO
    ):SubmitOrderChallengePossibilityDTO{
        // The request is both handed to the wrapper, which reads its authMode and url to choose
        // the refresh, and captured by the lambda, so the retry sends the same request.
        ApiRequest(url = "v1/me/stores/$storeId/orderToken/$orderToken/submitOrder", method = HttpMethod.Post, authMode = AuthMode.USER_TOKEN, body = tenders).also {
            return wrapperSubmitOrder(it) { client.execute<SubmitOrderChallengePossibilityDTO>(it) }
        }
    }

    /**
     * absoluteUrl is true, so challengeUrl is used as a full address; any failure propagates
     * without a refresh.
     */
    override suspend fun confirmChallenge(challengeUrl: String, confirmation: ChallengeConfirmationDTO): SubmitOrderDTO =
        client.execute<SubmitOrderDTO>(
            ApiRequest(url = challengeUrl, absoluteUrl = true, method = HttpMethod.Put, authMode = AuthMode.USER_TOKEN, body = confirmation)
        ).body()

    // Runs the call; on an auth or forbidden failure refreshes the credentials for the
    // request's token type and runs the call a second time.
    private suspend fun wrapperSubmitOrder(
        request : ApiRequest,
        call: suspend () -> ApiResponse<SubmitOrderChallengePossibilityDTO>,
    ): SubmitOrderChallengePossibilityDTO {
        val result = runCatching { call() }
        val failure = result.exceptionOrNull() ?: return result.getOrThrow().body()
        // Only a RepositoryException whose error matches FORBIDDEN, or any AuthException, goes on
        // to the refresh; every other failure is rethrown unchanged.
        if (!(failure is RepositoryException && failure.error.matches(ErrorCode.FORBIDDEN()))
            && failure !is AuthException
        ) {
            throw failure
        }
        when (request.authMode) {
            AuthMode.USER_TOKEN -> client.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url)
            )
            AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url)
            )
            AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()
            else -> {}
        }
        // The second attempt is not caught, so its failure reaches the caller and there is no
        // third try; with no matching auth mode the call repeats without a refresh.
        return call().body()
    }

}
