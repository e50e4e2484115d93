/*
 * Reads and replaces the order preferences at a single endpoint, with one retry after a credential
 * renewal. Both methods build an ApiRequest and wrap its execution in a lambda so the same request
 * can be sent twice. A forbidden error or AuthException triggers a renewal chosen by the request's
 * auth mode, then a second attempt. Any other exception is rethrown without a retry.
 */
package app

import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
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

/**
 * Delegates all transport and token handling to the ApiClient it is given, and keeps no state of
 * its own.
 */
internal class OrderPreferencesSource(
    private val api: ApiClient
) : PreferencesOperation {

    override suspend fun getOrderPreferences(): OrderPreferencesDTO {
        val config = ApiRequest(url = "v2/preferences/order", method = HttpMethod.Get, authMode = AuthMode.USER_TOKEN)
        // The lambda lets the retry reuse the exact same request config after the credentials
        // change.
        val req: suspend () -> ApiResponse<OrderPreferencesDTO> = { api.execute(config) }
        return try {
            req().body()
        } catch (e: Throwable) {
            // On a forbidden or auth failure, renew the credentials of the request's auth mode and retry once
            if ((e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())) || e is AuthException) {
                // This request uses USER_TOKEN, so the user token is refreshed for this URL before
                // the retry.
                when (config.authMode) {
                    AuthMode.USER_TOKEN -> {
                        api.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, config.url))
                    }
                    AuthMode.USER_OR_APP_TOKEN -> {
                        api.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, config.url))
                    }
                    AuthMode.APP_TOKEN -> {
                        api.authService().appTokenStore().clear()
                    }
                    else -> {}
                }
                // The second attempt runs outside the try, so a failure here goes straight to the
                // caller with no further retry.
                req().body()
            } else throw e
        }
    }

    override suspend fun updateOrderPreferences(orderPreferencesDTO: OrderPreferencesDTO): OrderPreferencesDTO {
        // Sends the DTO as the PUT body, and the response body is decoded into the returned DTO.
        val config = ApiRequest(url = "v2/preferences/order", method = HttpMethod.Put, authMode = AuthMode.USER_TOKEN, body = orderPreferencesDTO)
        val req: suspend () -> ApiResponse<OrderPreferencesDTO> = { api.execute(config) }
        return try {
            req().body()
        } catch (e: Throwable) {
            // On a forbidden or auth failure, renew the credentials of the request's auth mode and retry once
            if ((e is RepositoryException && e.error.matches(ErrorCode.FORBIDDEN())) || e is AuthException) {
                when (config.authMode) {
                    AuthMode.USER_TOKEN -> {
                        api.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, config.url))
                    }
                    AuthMode.USER_OR_APP_TOKEN -> {
                        api.authService().tokenProvider().refresh(TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, config.url))
                    }
                    AuthMode.APP_TOKEN -> {
                        api.authService().appTokenStore().clear()
                    }
                    else -> {}
                }
                // As in the read path, an error here is not caught and reaches the caller.
                req().body()
            } else throw e
        }
    }
}
