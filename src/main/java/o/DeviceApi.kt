package o

import com.jaldara.emea.base_kmm.data.vo.RegisterDeviceDTO
import com.jaldara.emea.base_kmm.data.vo.ReportDeviceActionDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import io.ktor.http.HttpMethod

/**
 * Only one retry is made. If the second send fails, that exception goes to the caller.
 */
suspend fun StateHolder.registerDevice(data:RegisterDeviceDTO){
    val apiHolder = api
    val request = ApiRequest(
        url = "v1/me/devices/register",
        method = HttpMethod.Post,
        authMode = AuthMode.USER_TOKEN,
        body = data)
    // Kept as a lambda so the same request can be sent again after the credentials are refreshed.
    val send = suspend { apiHolder.client.send<Unit>(request) }
    runCatching { send() }.fold(
        onSuccess = { it.autoClose() },
        onFailure = { ex ->
            if (!((ex is RepositoryException && ex.errorDetails().contains(ErrorCode.FORBIDDEN())) ||
                  (ex is AuthException))) {
                // Failures not caused by rejected credentials reach the caller unchanged.
                throw ex
            }
            // Refresh the credentials matching the request's auth mode, then retry once.
            when (request.authMode) {
                AuthMode.ANY -> apiHolder.authClient.tokens.updateToken(
                    TokenManager.UpdateRequest(RefreshMode.REFRESH_USER, request.url))
                // This request always uses USER_TOKEN, so only this branch runs here.
                AuthMode.USER_TOKEN -> apiHolder.authClient.tokens.updateToken(
                    TokenManager.UpdateRequest(RefreshMode.REFRESH_USER_OR_APP, request.url))
                AuthMode.SESSION -> apiHolder.authClient.session.clear()
            }
            send().autoClose()
        }
    )
}

suspend fun StateHolder.reportDevice(data:ReportDeviceActionDTO){
    val apiHolder = api
    // Unlike registration, reporting sends an explicit JSON content-type header.
    val request = ApiRequest(
        url = "v1/me/devices/reporting/report",
        method = HttpMethod.Post,
        authMode = AuthMode.USER_TOKEN,
        body = data,  headers = mutableListOf(ContentTypes.JsonContentType.header))
    // Same single refresh-and-retry flow as registerDevice.
    val send = suspend { apiHolder.client.send<Unit>(request) }
    runCatching { send() }.fold(
        onSuccess = { it.autoClose() },
        onFailure = { ex ->
            if (!((ex is RepositoryException && ex.errorDetails().contains(ErrorCode.FORBIDDEN())) ||
                  (ex is AuthException))) {
                throw ex
            }
            // Refresh the credentials matching the request's auth mode, then retry once.
            when (request.authMode) {
                AuthMode.ANY -> apiHolder.authClient.tokens.updateToken(
                    TokenManager.UpdateRequest(RefreshMode.REFRESH_USER, request.url))
                AuthMode.USER_TOKEN -> apiHolder.authClient.tokens.updateToken(
                    TokenManager.UpdateRequest(RefreshMode.REFRESH_USER_OR_APP, request.url))
                AuthMode.SESSION -> apiHolder.authClient.session.clear()
            }
            send().autoClose()
        }
    )
}
