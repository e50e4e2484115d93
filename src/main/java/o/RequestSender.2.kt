/*
 * Builds and sends one HTTP request described by a RequestParams through the client's Ktor
 * HttpClient. It attaches a bearer token chosen by the auth type, an API key header and a
 * user-agent string, then returns the response headers with the body decoded to T. Failures while
 * resolving the token or sending are converted through readError and handleError.
 */
package o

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

internal class RequestSender(
    val client: ApiClient,
    val params: RequestParams,
) {
    /**
     * Inline with a reified T so that body() can decode into T; the decoding runs after the try,
     * so its failures are not routed through handleError.
     */
    suspend inline fun <reified T> send(): ApiResponse<T> {
        val httpResponse: HttpResponse = try {
            val apiKey: String? = client.config.credentials.apiKey
            // USER and USER_OR_APP ask the token provider, passing the owner and request path; APP
            // uses the stored app token; NONE leaves the Authorization header out.
            val token: String? = when (params.authType) {
                AuthType.USER -> client.config.tokenProvider.getToken(
                    TokenProvider.TokenRequest(TokenOwner.USER, params.path)
                )
                AuthType.USER_OR_APP -> client.config.tokenProvider.getToken(
                    TokenProvider.TokenRequest(TokenOwner.USER_OR_APP, params.path)
                )
                AuthType.APP -> client.config.credentials.appToken
                AuthType.NONE -> null
            }

            // A full URL in the path is used without the configured base URL
            val requestUrl = buildString {
                // When isFullUrl is true, takeUnless yields null and orEmpty appends nothing, so
                // the path alone forms the URL.
                append(client.config.baseUrl.takeUnless { params.isFullUrl }.orEmpty())
                append(this@RequestSender.params.path)
            }

            // A null token or API key drops that header; params.headers is added last, so on a
            // duplicate key its value wins.
            val headersMap = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to token?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${client.config.appName}/${client.config.appVersion} (${client.config.deviceModel}; Android ${client.config.androidVersion})",
                    "X-Api-Key" to apiKey,
                )
            ) + params.headers

            client.httpClient.request {
                this.url(requestUrl)

                this.method = params.method

                this.headers(HeaderCopier(headersMap))

                // Content type depends only on whether form parameters exist, even if an explicit
                // body is set.
                if (this@RequestSender.params.formParameters.isEmpty()) {
                    this.contentType(ContentType.Application.Json)
                } else {
                    this.contentType(ContentType.Application.FormUrlEncoded)
                }

                this@RequestSender.params.queryParameters.forEach {
                    this.parameter(it.first, it.second)
                }

                // An explicit body takes precedence over form parameters
                this@RequestSender.params.body?.let {
                    setBody(it)
                } ?: run {
                    this@RequestSender.params.formParameters.takeIf { it.isNotEmpty() }?.let { data ->
                        val params = Parameters.build {
                            // Entries with a null value are skipped rather than sent as empty
                            // fields.
                            data.forEach { (key, value) ->
                                value?.let { append(key, value) }
                            }
                        }

                        this.setBody(FormDataContent(params))
                    }
                }
            }
        } catch (e: Throwable) {
            // Anything thrown by the token lookup or the request is converted into the client's
            // error and rethrown.
            throw client.handleError(client.readError(e), params.errorContext)
        }

        return ApiResponse(httpResponse.headers, httpResponse.body())
    }
}
