/*
 * Wraps three GET calls on ApiClient, each built as an ApiRequest with its own auth mode and sent
 * through the same pattern: try once, refresh, retry once. If the first execute throws an error
 * that isRetryable accepts, refreshAuth acts on that request's auth mode and the identical request
 * is sent a second time. A failure of that second call, or a first failure that is not retryable,
 * reaches the caller unchanged.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsContainerDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

class AppSettingsRepository(private val client: ApiClient) {
    /**
     * The path puts language before country, so "de" and "CH" give v1/settings/android/de/CH.
     */
    suspend fun fetchSettings(country: String, language: String): AppSettingsContainerDTO =
        ApiRequest(
            url = "v1/settings/android/$language/$country",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_OR_APP_TOKEN
        ).let {
            try {
                client.execute<AppSettingsContainerDTO>(it)
            } catch (t: Throwable) {
                if (t.isRetryable()) {
                    refreshAuth(it)
                    client.execute<AppSettingsContainerDTO>(it)
                } else {
                    throw t
                }
            }.body()
        }

    /**
     * Unlike fetchSettings, endpoint is used as a full URL, and the response body is returned as
     * plain text.
     */
    suspend fun fetchText(endpoint: String) =
        ApiRequest(
            url = endpoint,
            absoluteUrl = true,
            method = HttpMethod.Get,
            authMode = AuthMode.USER_TOKEN
        ).let {
            try {
                client.execute<HttpResponse>(it)
            } catch (t: Throwable) {
                if (t.isRetryable()) {
                    refreshAuth(it)
                    client.execute<HttpResponse>(it)
                } else {
                    throw t
                }
            }.body().bodyAsText()
        }

    /**
     * Uses AuthMode.NONE, so after a retryable failure refreshAuth changes nothing and the same
     * request is simply sent again; the result is only logged, never returned.
     */
    suspend fun sendRequest(endpoint: String) {
        DebugLogger.log { "Hit url: $endpoint" }
        val response = ApiRequest(
            url = endpoint,
            absoluteUrl = true,
            method = HttpMethod.Get,
            authMode = AuthMode.NONE
        ).let {
            try {
                client.execute<HttpResponse>(it)
            } catch (t: Throwable) {
                if (t.isRetryable()) {
                    refreshAuth(it)
                    client.execute<HttpResponse>(it)
                } else {
                    throw t
                }
            }.body()
        }
        DebugLogger.log { "Hit response: $response" }
    }

    // A forbidden repository error or an auth error is retried once after refreshing credentials.
    private fun Throwable.isRetryable() =
        this is RepositoryException && error.matches(ErrorCode.FORBIDDEN()) ||
            this is AuthException

    /**
     * Both token modes ask the token provider for a refresh tied to the request URL, and APP_TOKEN
     * only clears the stored app token; NONE and any other mode leave credentials untouched.
     */
    private suspend fun refreshAuth(request: ApiRequest) {
        when (request.authMode) {
            AuthMode.USER_TOKEN -> client.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(
                    type = RefreshType.REFRESH_USER, url = request.url
                )
            )

            AuthMode.USER_OR_APP_TOKEN -> client.authService().tokenProvider().refresh(
                TokenProvider.RefreshRequest(
                    type = RefreshType.REFRESH_USER_OR_APP, url = request.url
                )
            )

            AuthMode.APP_TOKEN -> client.authService().appTokenStore().clear()

            else -> Unit
        }
    }
}
