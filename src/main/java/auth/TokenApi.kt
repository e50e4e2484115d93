/*
 * Requests OAuth tokens (client credentials, password and refresh grants) and revokes tokens
 * through ApiClient, all as requests with AuthMode.NONE. Each method builds an ApiRequest and
 * executes it; on any throwable it calls recover and then executes the same request once more, so
 * a second failure reaches the caller. recover rethrows everything except a forbidden
 * RepositoryException or an AuthException, and otherwise acts on the request's authMode, which for
 * NONE does nothing, so the retry resends the identical request.
 */
package auth

import com.jaldara.emea.auth.models.TokenDTO
import com.jaldara.emea.base_kmm.data.vo.AccertifyRiskDTO
import com.jaldara.emea.base_kmm.data.vo.StringResource
import com.jaldara.emea.base_kmm.utils.errors.AlertException
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import io.ktor.http.HttpMethod
import o.ApiClient
import o.ApiRequest
import o.AuthMode
import o.ErrorCode
import o.RefreshType
import o.TokenProvider
import o.error
import o.execute
import o.matches
import shared.PlatformInfo

class TokenApi(private val apiClient: ApiClient) {

    suspend fun requestClientToken(clientId:String,clientSecret:String): TokenDTO {
        // Client credentials grant: only the client id and secret identify the caller, and the
        // platform query value comes from PlatformInfo.
        val request = ApiRequest(
            url = "v1/oauth/token",
            method = HttpMethod.Post,
            authMode = AuthMode.NONE,
            queryParams =  listOf("platform" to PlatformInfo().platform()),
            formParams = listOf(
                "grant_type" to "client_credentials",
                "client_id" to clientId,
                "client_secret" to clientSecret
            ),
        )
        // If recover rethrows, the retry below is skipped and the original error propagates;
        // otherwise the request runs once more, and that attempt's error is not caught.
        val response = try {
            apiClient.execute<TokenDTO>(request)
        } catch (e: Throwable) {
            recover(e, request)
            apiClient.execute<TokenDTO>(request)
        }
        return response.body()
    }

    suspend fun requestPasswordToken(clientId:String, clientSecret: String, username: String, password: String, accertifyRiskDTO: AccertifyRiskDTO): TokenDTO {
        // Unlike the other grants, the platform query value comes from accertifyRiskDTO rather
        // than PlatformInfo, and the risk data's market and deviceTransactionId travel as form
        // fields.
        val request = ApiRequest(
            url = "v1/oauth/token",
            method = HttpMethod.Post,
            authMode = AuthMode.NONE,
            queryParams = listOf("platform" to accertifyRiskDTO.platform),
            formParams = listOf(
                "grant_type" to "password",
                "client_id" to clientId,
                "client_secret" to clientSecret,
                "username" to username,
                "password" to password,
                "market" to accertifyRiskDTO.market,
                "deviceTransactionId" to accertifyRiskDTO.reputation.deviceTransactionId
            ),
        )
        val response = try {
            apiClient.execute<TokenDTO>(request)
        } catch (e: Throwable) {
            recover(e, request)
            apiClient.execute<TokenDTO>(request)
        }
        val tokenDTO = response.body()
        // Accounts that are not activated yet may not sign in
        if (tokenDTO.requiresAccountVerification == true) {
            // The issued token is dropped and the caller gets only the AlertException with this
            // string key; a null or false flag lets the token through.
            throw AlertException(
                messageId = StringResource("SignIn_NotActivated_Error_Description")
            )
        }
        return tokenDTO
    }

    suspend fun refreshToken(clientId: String, clientSecret: String, refreshToken: String, accertifyDto: AccertifyRiskDTO): TokenDTO {
        // Refresh grant sends the same risk fields as the password grant, but the platform comes
        // from PlatformInfo.
        val request = ApiRequest(
            url = "v1/oauth/token",
            method = HttpMethod.Post,
            authMode = AuthMode.NONE,
            queryParams = listOf("platform" to PlatformInfo().platform()),
            formParams = listOf(
                    "grant_type" to "refresh_token",
                    "client_id" to clientId,
                    "client_secret" to clientSecret,
                    "refresh_token" to refreshToken,
                    "market" to accertifyDto.market,
                    "deviceTransactionId" to accertifyDto.reputation.deviceTransactionId
            ),
        )
        val response = try {
            apiClient.execute<TokenDTO>(request)
        } catch (e: Throwable) {
            recover(e,request)
            apiClient.execute<TokenDTO>(request)
        }
        return response.body()
    }

    suspend fun revokeToken(token: String) {
        // With AuthMode.NONE the client adds no credentials itself, so the token to revoke is
        // placed in the Authorization header by hand.
        val request = ApiRequest(
            url = "v1/me/authorization/tokens/token",
            method = HttpMethod.Delete,
            authMode = AuthMode.NONE,
            headers = listOf("Authorization" to "Bearer $token")
        )
        val response = try {
            apiClient.execute<TokenDTO>(request)
        }catch(e: Throwable){
            recover(e,request)
            apiClient.execute<TokenDTO>(request)
        }
        response.body()
    }

    // Refreshes or clears the session on forbidden or auth failures so the request can be retried; rethrows anything else.
    private suspend fun recover(e: Throwable, request: ApiRequest) {
        // && binds tighter than ||, so this reads (forbidden RepositoryException) or (any
        // AuthException); a RepositoryException with another error code is rethrown.
        if(e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())|| e is AuthException) {
            when (request.authMode) {
                // The request url goes into the refresh request along with the refresh type.
                AuthMode.USER_TOKEN -> apiClient.authService().tokenProvider().refresh(
                    TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url)
                )

                AuthMode.USER_OR_APP_TOKEN -> {
                    apiClient.authService().tokenProvider().refresh(
                        TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url)
                    )
                }

                // Clears the stored app token rather than refreshing it.
                AuthMode.APP_TOKEN -> apiClient.authService().appTokenStore().clear()
                else -> { /* no recovery */ }
            }
        } else throw e
    }

    companion object
}
