/*
 * Implements CardRepository by turning each card operation into one ApiRequest and sending it
 * through the shared ApiClient. Each public method builds its request with user-token auth and
 * passes it to the private request helper. The helper's reified type parameter is inferred from
 * the calling method's return type and sets how the response body is read. The helper sends the
 * request once. On a forbidden RepositoryException or an AuthException it calls refreshAuth for
 * the request's auth mode, then sends the same request a second time. Any other error, and any
 * failure of that second attempt, reaches the caller unchanged.
 */
package network

import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskContainerDTO
import com.jaldara.emea.base_kmm.data.vo.AutoReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.CardDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.RegisterCardDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadPaymentDTO
import com.jaldara.emea.base_kmm.data.vo.TransferCardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.UpdateCardDTO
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

/**
 * Keeps no state besides apiClient, so concurrent calls share only what ApiClient and its auth
 * service hold.
 */
public class CardRepositoryImpl(
    private val apiClient: ApiClient
    ) : CardRepository {

    /**
     * The list type is passed as T to request, so the whole response body is read as
     * List<CardDTO>.
     */
    override suspend fun getCards(): List<CardDTO> {
        return request(
            ApiRequest(
                url = "v1/me/cards",
                method = HttpMethod.Get,
                authMode = AuthMode.USER_TOKEN
            )
        )
    }

    /**
     * cardId is interpolated into the relative path exactly as given.
     */
    override suspend fun getCardBalance(cardId: String): CardBalanceDTO {
        return request(
            ApiRequest(
                url = "v1/me/cards/$cardId/balance-realtime",
                method = HttpMethod.Get,
                authMode = AuthMode.USER_TOKEN
            )
        )
    }

    /**
     * A transfer answers with a list of balances, read as List<CardBalanceDTO>, rather than a
     * single balance.
     */
    override suspend fun transferCardBalance(transferCardBalanceDTO: TransferCardBalanceDTO): List<CardBalanceDTO> {
        return request(
            ApiRequest(
                url = "v1/me/cards/transfer",
                method = HttpMethod.Post,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = transferCardBalanceDTO
            )
        )
    }

    /**
     * The body is sent as JSON, and the response is read as ReloadChallengePossibilityDTO, the
     * same type sendReloadDeviceData returns.
     */
    override suspend fun reloadCard(cardId: String, reloadPaymentDTO: ReloadPaymentDTO): ReloadChallengePossibilityDTO {
        return request(
            ApiRequest(
                url = "v1/me/cards/$cardId/reload",
                method = HttpMethod.Post,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = reloadPaymentDTO
            )
        )
    }

    /**
     * The response is read as AutoReloadChallengePossibilityDTO, the same type
     * sendAutoReloadDeviceData returns.
     */
    override suspend fun setAutoReload(cardId: String, autoReloadProfileDTO: AutoReloadProfileDTO): AutoReloadChallengePossibilityDTO {
        return request(
            ApiRequest(
                url = "v1/me/cards/$cardId/autoreload",
                method = HttpMethod.Post,
                authMode = AuthMode.USER_TOKEN,
                body = autoReloadProfileDTO
            )
        )
    }

    /**
     * With T inferred as Unit, request reads the body as Unit, so the caller learns only whether
     * the call succeeded or threw.
     */
    override suspend fun disableAutoReload(cardId: String, accertifyRiskContainerDTO: AccertifyRiskContainerDTO): Unit {
        return request(
            ApiRequest(
                url = "v1/me/cards/$cardId/autoreload/disable",
                method = HttpMethod.Put,
                authMode = AuthMode.USER_TOKEN,
                body = accertifyRiskContainerDTO
            )
        )
    }

    override suspend fun unregisterCard(cardId: String, accertifyRiskContainerDTO: AccertifyRiskContainerDTO): Unit {
        return request(
            ApiRequest(
                url = "v1/me/cards/$cardId/unregister",
                method = HttpMethod.Post,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = accertifyRiskContainerDTO
            )
        )
    }

    /**
     * Sends no body and no content-type header; only the path and the PUT method carry the
     * request.
     */
    override suspend fun setPrimaryCard(cardId: String): Unit {
        return request(
            ApiRequest(
                url = "v1/me/cards/$cardId/primary",
                method = HttpMethod.Put,
                authMode = AuthMode.USER_TOKEN
            )
        )
    }

    override suspend fun updateCard(cardId: String, updateCardDTO: UpdateCardDTO): Unit {
        return request(
            ApiRequest(
                url = "v1/me/cards/$cardId",
                method = HttpMethod.Put,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = updateCardDTO
            )
        )
    }

    override suspend fun registerCard(registerCardDTO: RegisterCardDTO): CardDTO {
        return request(
            ApiRequest(
                url = "v1/me/cards/register",
                method = HttpMethod.Post,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = registerCardDTO
            )
        )
    }

    /**
     * Unlike registerCard, the only input here is the AccertifyRiskContainerDTO, and the result is
     * still read as a CardDTO.
     */
    override suspend fun registerDigitalCard(body: AccertifyRiskContainerDTO): CardDTO {
        return request(
            ApiRequest(
                url = "v1/me/cards/register-digital",
                method = HttpMethod.Post,
                authMode = AuthMode.USER_TOKEN,
                body = body
            )
        )
    }

    /**
     * challengeUrl is supplied by the caller and marked with absoluteUrl = true, unlike the
     * relative v1/... paths used by the other methods.
     */
    override suspend fun sendReloadDeviceData(challengeUrl: String, deviceDataSessionIdDTO: DeviceDataSessionIdRequestDTO): ReloadChallengePossibilityDTO {
        return request(
            ApiRequest(
                url = challengeUrl,
                absoluteUrl = true,
                method = HttpMethod.Put,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = deviceDataSessionIdDTO
            )
        )
    }

    /**
     * Built exactly like sendReloadDeviceData; the two differ only in the type the response body
     * is read as.
     */
    override suspend fun sendAutoReloadDeviceData(challengeUrl: String, deviceDataSessionIdDTO: DeviceDataSessionIdRequestDTO): AutoReloadChallengePossibilityDTO {
        return request(
            ApiRequest(
                url = challengeUrl,
                absoluteUrl = true,
                method = HttpMethod.Put,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = deviceDataSessionIdDTO
            )
        )
    }

    /**
     * Confirming a reload challenge yields a CardBalanceDTO, while confirmAutoReloadChallenge
     * sends the same kind of request and yields an AutoReloadProfileDTO.
     */
    override suspend fun confirmReloadChallenge(challengeUrl: String, challengeConfirmationDTO: ChallengeConfirmationDTO): CardBalanceDTO {
        return request(
            ApiRequest(
                url = challengeUrl,
                absoluteUrl = true,
                method = HttpMethod.Put,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = challengeConfirmationDTO
            )
        )
    }

    override suspend fun confirmAutoReloadChallenge(challengeUrl: String, challengeConfirmationDTO: ChallengeConfirmationDTO): AutoReloadProfileDTO {
        return request(
            ApiRequest(
                url = challengeUrl,
                absoluteUrl = true,
                method = HttpMethod.Put,
                authMode = AuthMode.USER_TOKEN,
                headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header),
                body = challengeConfirmationDTO
            )
        )
    }

    // Sends the request; on a forbidden or auth error the credentials are refreshed and the request is sent once more.
    private suspend inline fun <reified T> request(apiRequest: ApiRequest): T {
        // Wrapping the call in a lambda lets the retry below run the identical request, with the
        // same apiRequest, a second time.
        val send: suspend () -> ApiResponse<T> = { apiClient.execute<T>(apiRequest) }
        val result = runCatching { send() }
        // On success the body is returned right away as T, and none of the error handling below
        // runs.
        val error = result.exceptionOrNull() ?: return result.getOrThrow().body()
        // A RepositoryException counts only when its error matches FORBIDDEN; other repository
        // errors fall through to the throw below.
        val isForbidden = error is RepositoryException &&
            error.error.matches(ErrorCode.FORBIDDEN())
        // Only the two auth-related cases continue to the refresh; every other error is rethrown
        // as is.
        if (!isForbidden && error !is AuthException) {
            throw error
        }
        // Refresh happens before the second send and outside runCatching, so an error from the
        // refresh or from the retry propagates directly. There is no third attempt.
        refreshAuth(apiRequest)
        return send().body()
    }

    private suspend fun refreshAuth(apiRequest: ApiRequest) {
        // Branches on the failed request's auth mode. Every request built in this class uses
        // USER_TOKEN, so calls from here take the REFRESH_USER branch.
        when (apiRequest.authMode) {
            // Passes the request's url with the refresh type to the token provider.
            AuthMode.USER_TOKEN -> apiClient.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, apiRequest.url)
            )
            // Uses the same refresh call as above, with the broader REFRESH_USER_OR_APP type.
            AuthMode.USER_OR_APP_TOKEN -> apiClient.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, apiRequest.url)
            )
            // For app-token requests nothing is refreshed through the token provider; the app
            // token store is cleared instead.
            AuthMode.APP_TOKEN -> apiClient.authService().appTokenStore().clear()
            else -> {}
        }
    }
}
