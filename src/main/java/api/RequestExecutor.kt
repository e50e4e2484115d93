/*
 * Builds and sends one HTTP request from a RequestParams description using the ApiClient's HTTP
 * client and config, and returns the response headers wrapped in an ApiResponse. The auth mode
 * decides where the bearer token comes from. The URL is resolved against the base URL, and the
 * default headers are merged with the caller's. Any failure while building or sending is passed
 * through the client's handleError and toAppError and then thrown with the request's error
 * context.
 */
package api

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

public class RequestExecutor {
    public suspend inline fun execute(apiClient: ApiClient, params: RequestParams): ApiResponse<Unit> {
        val response = runCatching {
            val apiKey: String = apiClient.config.store.apiKey
            // FIRST and SECOND ask the token provider for a token scoped to the request URL and
            // differ only in the token type requested; THIRD uses the stored app token and FOURTH
            // sends no token.
            val token: String? = when (params.authMode) {
                AuthMode.FIRST -> apiClient.config.tokenProvider.getToken(
                    TokenProvider.TokenRequest(TokenType.USER, params.url)
                )
                AuthMode.SECOND -> apiClient.config.tokenProvider.getToken(
                    TokenProvider.TokenRequest(TokenType.USER_OR_APP, params.url)
                )
                AuthMode.THIRD -> apiClient.config.store.appToken
                AuthMode.FOURTH -> null
            }
            // Absolute URLs are used as given, all others are prefixed with the base URL
            val url = "${apiClient.config.baseUrl.takeUnless { params.isAbsoluteUrl } ?: ""}${params.url}"
            // Entries from params.headers are added last, so with Kotlin map plus they replace any
            // default header that has the same key, such as Authorization.
            val requestHeaders = MapUtils.filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to token?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${apiClient.config.appName}/${apiClient.config.appVersion} (${apiClient.config.authMode}; Android ${apiClient.config.version})",
                    "X-Api-Key" to apiKey
                )
            ) + params.headers
            apiClient.httpClient.request(url) {
                method = params.method
                headers {
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }
                // Form parameters switch the content type to form-urlencoded even when an explicit
                // body is also set; otherwise JSON is declared.
                if (params.formParams.isNotEmpty()) {
                    contentType(ContentType.Application.FormUrlEncoded)
                } else {
                    contentType(ContentType.Application.Json)
                }
                for (pair in params.queryParams) {
                    parameter(pair.first, pair.second)
                }
                // An explicit body wins over form parameters, and form pairs whose value is null
                // are left out of the form.
                if (params.body == null) {
                    if (params.formParams.isNotEmpty()) {
                        setBody(FormDataContent(Parameters.build {
                            for (pair in params.formParams) {
                                if (pair.second != null) {
                                    append(pair.first, pair.second!!)
                                }
                            }
                        }))
                    }
                } else {
                    setBody(params.body)
                }
            }
        }.getOrElse {
            throw apiClient.toAppError(apiClient.handleError(it), params.errorContext)
        }
        return ApiResponse(response.headers, response.body<Unit>())
    }
}
