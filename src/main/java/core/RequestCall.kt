package core

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

/**
 * Handles doing a network request, adding query parameters and serializing the passed request data.
 *
 * @param httpInterface The [HttpInterface] provides the [io.ktor.client.HttpClient] and the configuration used to make the network request.
 * @param httpMethodInterface The [RequestParams] defines the endpoint to be used for the network request.
 */
internal class RequestCall(
    private val httpInterface: HttpInterface,
    private val httpMethodInterface: RequestParams
) {
    /**
     * Does a network request using the defined [httpInterface] and [httpMethodInterface] and returns the response headers and body.
     */
    suspend fun execute(): HttpResult<HttpResponse> {
        // Failures while resolving the token are wrapped together with transport errors.
        val response: HttpResponse = runCatching {
            val apiKey = httpInterface.config().credentials().apiKey()
            val authToken = when (httpMethodInterface.authMode()) {
                AuthMode.USER_TOKEN -> httpInterface.config().tokenProvider()
                    .token(TokenProvider.Request(TokenScope.USER, httpMethodInterface.path()))
                AuthMode.USER_OR_APP_TOKEN -> httpInterface.config().tokenProvider()
                    .token(TokenProvider.Request(TokenScope.USER_OR_APP, httpMethodInterface.path()))
                AuthMode.STATIC_TOKEN -> httpInterface.config().credentials().staticToken()
                AuthMode.NONE -> null
            }

            // Endpoints that carry a full URL are not prefixed with the configured base URL
            val baseUrl = httpInterface.config().baseUrl().let {
                // With a full URL the base becomes "", so path() alone is the request URL.
                if (httpMethodInterface.usesFullUrl()) {
                    null
                } else it
            } ?: ""
            val url = baseUrl + httpMethodInterface.path()
            // Null values are dropped, so with AuthMode.NONE, or a null token, no Authorization
            // header is sent at all.
            val builtinHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to authToken?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${httpInterface.config().appName()}/${httpInterface.config().appVersion()} (${httpInterface.config().deviceModel()}; Android ${httpInterface.config().androidVersion()})",
                    "X-Api-Key" to apiKey
                )
            )
            // Plus on maps lets the endpoint's own headers replace a built-in header with the same
            // name, such as Authorization or User-Agent.
            val requestHeaders = builtinHeaders + httpMethodInterface.headers()

            val ktorClient = httpInterface.httpClient()
            ktorClient.request(url) {
                this.method = httpMethodInterface.method()

                headers {
                    requestHeaders.forEach {
                        append(it.key, it.value)
                    }
                }

                // The content type follows the form fields, not the body. Any non-empty form field
                // list switches it to form-urlencoded.
                if (httpMethodInterface.formFields().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }

                httpMethodInterface.queryParameters().forEach {
                    parameter(it.first, it.second)
                }

                // An explicit body takes precedence, and form fields are only encoded when no body
                // is set.
                if (httpMethodInterface.body != null) {
                    setBody(httpMethodInterface.body)
                } else if (httpMethodInterface.formFields().isNotEmpty()) {
                    setBody(FormDataContent(Parameters.build {
                        httpMethodInterface.formFields().forEach {
                            // Form fields with a null value are left out of the form rather than
                            // sent empty.
                            if (it.second != null) {
                                append(it.first, it.second!!)
                            }
                        }
                    }))
                }
            }
        }.getOrElse {
            // Failures are mapped by the http interface before being rethrown
            throw httpInterface.wrapError(httpInterface.resolveError(it), httpMethodInterface.errorContext())
        }
        val headerData = response.headers
        return HttpResult(headerData, response.body<HttpResponse>())
    }
}
