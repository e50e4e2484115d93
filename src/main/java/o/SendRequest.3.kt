/*
 * Sends one HTTP call, described by an ApiRequest, through the ApiClient's Ktor HttpClient. send
 * takes credentials and settings from the client config, picks a token by auth mode, builds the
 * URL and headers, then sets the method, content type, query parameters and body. Any exception
 * thrown while building or sending is mapped by resolveError and toException and then thrown. On
 * success it returns the response headers with a Unit body.
 */
package o

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

class SendRequest(
    private val apiClient: ApiClient,
    private val params: ApiRequest
) {

    /**
     * Creates a request to the api and sends it, returning the response.
     */
    suspend fun send(): ApiResponse<Unit> {
        val response = runCatching {
            val apiKey = apiClient.getConfig().getCredentials().getApiKey()
            // User and UserOrApp request a token for params.getUrl(), which is the bare path when
            // the URL is relative; App uses the stored access token; None leaves the Authorization
            // header out.
            val token = when (params.getAuthMode()) {
                BackendDefaultAuthMode.User -> {
                    val authToken = TokenProvider.Request(TokenType.USER, params.getUrl())
                    apiClient.getConfig().getTokenProvider().getToken(authToken)
                }
                BackendDefaultAuthMode.UserOrApp -> {
                    val authToken = TokenProvider.Request(TokenType.USER_OR_APP, params.getUrl())
                    apiClient.getConfig().getTokenProvider().getToken(authToken)
                }
                BackendDefaultAuthMode.App -> apiClient.getConfig().getCredentials().getAccessToken()
                BackendDefaultAuthMode.None -> null
            }
            val baseUrl = apiClient.getConfig().getBaseUrl()
            val url = StringBuilder().apply {
                // Base and path are joined with no separator added, e.g. base ".../v1" and path
                // "/stores" give ".../v1/stores"; a null base adds nothing.
                if (!params.isAbsoluteUrl()) {
                    append(baseUrl ?: "")
                }
                append(params.getUrl())
            }.toString()

            // e.g. app A, version 1.2, model M and Android 14 give "A/1.2 (M; Android 14)".
            val userAgent =
                "${apiClient.getConfig().getAppName()}/${apiClient.getConfig().getAppVersion()} " +
                    "(${apiClient.getConfig().getDeviceModel()}; Android ${apiClient.getConfig().getAndroidVersion()})"

            // Headers whose value is null are left out
            val headers = withoutNullValues(
                mapOf(
                    HttpHeaders.Authorization to token?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to userAgent,
                    "X-Api-Key" to apiKey
                )
            ).plus(params.getHeaders())

            apiClient.getHttpClient().request {
                url(url)
                method = params.getMethod()

                headers(HeadersApplier(headers))

                // The content type depends only on whether form parameters exist, even when an
                // explicit body is also set.
                if (params.getFormParameters().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }

                params.getQueryParameters().forEach { parameter(it.first, it.second) }

                val body = params.getBody()
                // An explicit body takes precedence; form parameters are encoded only when there
                // is no body, and form values that are null are skipped.
                if (body != null) {
                    setBody(body)
                } else if (params.getFormParameters().isNotEmpty()) {
                    val formData = Parameters.build {
                        params.getFormParameters().forEach { (name, value) ->
                            if (value != null) {
                                append(name, value)
                            }
                        }
                    }
                    setBody(FormDataContent(formData))
                }
            }
        }.getOrElse { error ->
            // The failure is resolved by the client and rethrown in its own form
            throw apiClient.toException(apiClient.resolveError(error), params.getErrorMapper())
        }

        // This runs outside runCatching, so an exception while reading the body is not passed
        // through resolveError.
        val result: Unit = response.body()

        return ApiResponse(response.headers, result)
    }
}
