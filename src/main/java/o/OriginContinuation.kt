/*
 * Performs one HTTP call through the ApiClient's Ktor client and returns the response headers plus
 * a body read as SubmitOrderChallengePossibilityDTO. The request is built from RequestParams: the
 * auth mode picks the token, the path with or without the base URL forms the address, and fixed
 * headers merge with per-call ones. Errors raised while building or sending are turned into the
 * client's own exception.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO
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

class OriginContinuation constructor(
    private val apiClient: ApiClient,
    private val params: RequestParams
) {
    suspend operator fun invoke(): ApiResponse<SubmitOrderChallengePossibilityDTO> {
        val response = runCatching {
            val apiKey = apiClient.config().credentials().apiKey()
            // USER and USER_OR_APP ask the token provider, passing the request path; APP reuses
            // the configured access token; NONE leaves no token.
            val accessToken = when (params.authMode()) {
                AuthMode.USER -> apiClient.config().tokenProvider().getToken(
                    TokenProvider.Request(TokenScope.USER, params.path()))
                AuthMode.USER_OR_APP -> apiClient.config().tokenProvider().getToken(
                    TokenProvider.Request(TokenScope.USER_OR_APP, params.path()))
                AuthMode.APP -> apiClient.config().credentials().accessToken()
                AuthMode.NONE -> null
            }
            // The base URL is left out when the path is flagged as absolute
            val requestUrl: String = "${apiClient.config().baseUrl().takeUnless { params.isAbsoluteUrl() } ?: ""}${params.path()}"
            // Because params.headers() is added last, a caller header with the same key, such as
            // X-Api-Key, replaces the default one.
            val requestHeaders = filterNotNullValues(mapOf(
                HttpHeaders.Authorization to accessToken?.run{ "Bearer $this" },
                HttpHeaders.UserAgent to "${apiClient.config().appName()}/${apiClient.config().appVersion()} (${apiClient.config().deviceName()}; Android ${apiClient.config().androidVersion()})",
                "X-Api-Key" to apiKey
            )) + params.headers()

            apiClient.httpClient().request {
                url(requestUrl)
                method = params.method()
                headers {
                    clear()
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }
                // Any form parameter, even one with a null value, switches the content type to
                // form-urlencoded.
                if (params.formParameters().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }

                params.queryParameters().forEach {
                    parameter(it.first, it.second)
                }
                // An explicit body wins; form parameters are only encoded when no body is given.
                params.body()?.let {
                    setBody(it)
                } ?: run {
                    if (params.formParameters().isNotEmpty()) {
                        setBody(FormDataContent(Parameters.build {
                            params.formParameters().forEach {
                                // Null values are skipped, so [(a, 1), (b, null)] encodes as a=1.
                                if (it.second != null) {
                                    append(it.first, it.second!!)
                                }
                            }
                        }))
                    }
                }
            }
        }.getOrElse {
            // Failures are resolved by the client and rethrown as its own exception
            throw apiClient.createException(apiClient.resolveError(it), params.errorMapping())
        }
        // The body is read outside runCatching, so a deserialization failure is not passed through
        // createException.
        return ApiResponse(
            headers = response.headers,
            body = response.body()
        )
    }

}
