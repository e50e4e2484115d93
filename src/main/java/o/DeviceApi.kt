/*
 * Two suspend extensions on ApiClient POST device data to the user's device endpoints with a user
 * token. Each builds one ApiRequest and executes it. A forbidden RepositoryException or an
 * AuthException refreshes the credentials for the request's auth mode, then the same request is
 * sent once more. Any other failure is rethrown, and a failure of the retry propagates uncaught.
 * The report call also sends an explicit JSON content-type header.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.RegisterDeviceDTO
import com.jaldara.emea.base_kmm.data.vo.ReportDeviceActionDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import io.ktor.http.HttpMethod

suspend fun ApiClient.registerDevice(data:RegisterDeviceDTO){
    val apiHolder = this
    val request = ApiRequest(
        url = "v1/me/devices/register",
        method = HttpMethod.Post,
        authMode = AuthMode.USER_TOKEN,
        body = data)
    // A suspend lambda lets the identical request be sent again after the refresh without being
    // rebuilt.
    val send = suspend { apiHolder.execute<Unit>(request) }
    runCatching { send() }.fold(
        onSuccess = { it.body() },
        onFailure = { ex ->
            if (!((ex is RepositoryException && ex.error.matches(ErrorCode.FORBIDDEN())) ||
                  (ex is AuthException))) {
                // Only forbidden repository errors and auth errors lead to a refresh; every other
                // exception leaves unchanged.
                throw ex
            }
            // Refresh the credentials matching the request's auth mode, then retry once.
            when (request.authMode) {
                // With authMode fixed to USER_TOKEN above, only this branch runs here, so at most
                // two attempts are made in total.
                AuthMode.USER_TOKEN -> apiHolder.authService().tokenProvider().refresh(
                    TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))
                AuthMode.USER_OR_APP_TOKEN -> apiHolder.authService().tokenProvider().refresh(
                    TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))
                AuthMode.APP_TOKEN -> apiHolder.authService().appTokenStore().clear()
                AuthMode.NONE -> Unit
            }
            send().body()
        }
    )
}

suspend fun ApiClient.reportDeviceAction(data:ReportDeviceActionDTO){
    val apiHolder = this
    // This follows the same flow as registerDevice, adding the JSON content-type header.
    val request = ApiRequest(
        url = "v1/me/devices/reporting/report",
        method = HttpMethod.Post,
        authMode = AuthMode.USER_TOKEN,
        body = data,  headers = mutableListOf(RequestHeaders.ContentTypes.JsonContentType.header))
    val send = suspend { apiHolder.execute<Unit>(request) }
    runCatching { send() }.fold(
        onSuccess = { it.body() },
        onFailure = { ex ->
            if (!((ex is RepositoryException && ex.error.matches(ErrorCode.FORBIDDEN())) ||
                  (ex is AuthException))) {
                throw ex
            }
            // Refresh the credentials matching the request's auth mode, then retry once.
            when (request.authMode) {
                AuthMode.USER_TOKEN -> apiHolder.authService().tokenProvider().refresh(
                    TokenProvider.RefreshRequest(RefreshType.REFRESH_USER, request.url))
                AuthMode.USER_OR_APP_TOKEN -> apiHolder.authService().tokenProvider().refresh(
                    TokenProvider.RefreshRequest(RefreshType.REFRESH_USER_OR_APP, request.url))
                AuthMode.APP_TOKEN -> apiHolder.authService().appTokenStore().clear()
                AuthMode.NONE -> Unit
            }
            send().body()
        }
    )
}
