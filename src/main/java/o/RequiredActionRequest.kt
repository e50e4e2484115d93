/*
 * Builds and sends one authenticated HTTP call described by RequestParams and decodes the reply as
 * RequiredActionDTO. execute runs sendRequest, which picks a bearer token by auth mode, joins the
 * URL, merges default and per-request headers and attaches a JSON or form body. Failures are
 * turned into the client's app error. On success the response headers and decoded body are
 * returned together in ApiResult.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

class RequiredActionRequest(
    private val client: ApiClient,
    private val params: RequestParams,
) {

    suspend fun execute(): ApiResult<RequiredActionDTO> {
        val response: HttpResponse = try {
            sendRequest()
        } catch (throwable: Throwable) {
            // Any failure while sending, including the token fetch, goes through handleError and
            // is rethrown as an app error carrying the request's error context.
            val resolved = client.handleError(throwable)
            throw client.toAppError(resolved, params.getErrorContext())
        }

        return ApiResult(
            headers = response.headers,
            data = response.call.body<RequiredActionDTO>(),
        )
    }

    private suspend fun sendRequest(): HttpResponse {
        val config = client.config()
        val apiKey = config.credentials.apiKey
        // USER and USER_OR_APP ask the token service for a token scoped to the request URL, APP
        // uses the configured app token, and NONE leaves the token null.
        val token = when (params.getAuthMode()) {
            AuthMode.USER -> client.config().tokenService().fetch(
                TokenService.TokenRequest(
                    tokenMode = TokenMode.USER,
                    url = params.getUrl(),
                )
            )

            AuthMode.USER_OR_APP -> client.config().tokenService().fetch(
                TokenService.TokenRequest(
                    tokenMode = TokenMode.USER_OR_APP,
                    url = params.getUrl(),
                )
            )

            AuthMode.APP -> client.config().credentials.appToken

            AuthMode.NONE -> null
        }

        // Absolute URLs are used as they are, without the configured base URL
        val url =
            config.baseUrl.takeUnless { params.isAbsoluteUrl() }.orEmpty().plus(
                params.getUrl()
            )

        // Per-request headers are added last, so where a key matches, they override these
        // defaults.
        val combinedHeaders = mapOf(
            HttpHeaders.Authorization to token?.let { "Bearer $it" },
            HttpHeaders.UserAgent to "${config.appName}/${config.appId} (${config.deviceModel}; Android ${config.osVersion})",
            "X-Api-Key" to apiKey,
        ).filterNotNullValues() + params.getHeaders()

        return client.httpClient()
            .request {
                this.url(url)
                method = params.getMethod()
                headers(
                    HeadersApplier(
                        headers = combinedHeaders
                    )
                )
                // Content type is set after the headers block because HeadersApplier clears the
                // builder, which would drop an earlier Content-Type.
                if (params.getFormParams().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    this.contentType(ContentType.Application.FormUrlEncoded)
                }
                params.getQueryParams().forEach { this.parameter(it.first, it.second) }

                val body = params.getBody()
                // An explicit body wins over form params, and form entries with a null value are
                // skipped, so [(a,1),(b,null)] sends a=1.
                if (body != null) {
                    setBody(body)
                } else if (params.getFormParams().isNotEmpty()) {
                    val formData = Parameters.build {
                        params.getFormParams().forEach { current ->
                            current.second?.let { value ->
                                append(name = current.first, value = value)
                            }
                        }
                    }
                    val content = FormDataContent(formData)
                    setBody(content)
                }
            }
    }
}
