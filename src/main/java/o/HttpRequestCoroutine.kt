/*
 * Sends one HTTP request described by RequestParams through the client that ApiClient provides,
 * and returns only the response headers. invoke first picks an auth token with getAuthToken
 * according to the connect type. It then builds the URL and the default headers from the ApiClient
 * config, sets the content type, query parameters and body, and executes the prepared request. Any
 * failure, while building or while executing, is passed through apiClient.mapError and then thrown
 * as the exception from apiClient.createException, together with params.errorContext().
 */
package o

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType

/**
 * [HttpRequestCoroutine] sends the request described by [params] through the HTTP client of
 * [apiClient] and returns the response headers.
 */
class HttpRequestCoroutine(
    private val apiClient: ApiClient,
    private val params: RequestParams
) {
    /**
     * Builds and executes the request from the configured parameters.
     * @return a response wrapper containing the response headers and the (empty) body.
     */
    suspend operator fun invoke(): ApiResponse<Unit> {
        // Wrap request call in result so that failures can be mapped before rethrowing.
        val response = runCatching {
            val apiKey = apiClient.config().credentials().apiKey()
            // A null token means no Authorization header is sent, as happens for ConnectType.None.
            val authToken = getAuthToken()
            // Absolute URLs are used as they are, relative ones get the configured base URL.
            val baseUrl = apiClient.config().baseUrl().takeUnless { params.isAbsoluteUrl() } ?: ""
            val path = "$baseUrl${params.path()}"
            // params.headers() is added after the default headers, so Kotlin's map plus lets it
            // override them; for example, if it holds "X-Api-Key" to "k2", then "k2" is the value
            // sent.
            val requestHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to authToken?.let {
                        "Bearer $it"
                    },
                    HttpHeaders.UserAgent to "${apiClient.config().appName()}/${apiClient.config().appVersion()} " +
                            "(${apiClient.config().deviceModel()}; Android ${apiClient.config().osVersion()})",
                    "X-Api-Key" to apiKey
                )
            ) + params.headers()
            val httpClient = apiClient.httpClient()

            val statement = httpClient.prepareRequest {
                url(path)
                method = params.method()
                headers {
                    requestHeaders.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                // The content type depends only on whether form parameters exist, even when an
                // explicit body is set: with no form parameters it is JSON, otherwise
                // form-urlencoded.
                if (params.formParameters().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }
                params.queryParameters().forEach { parameter ->
                    this.parameter(parameter.first, parameter.second)
                }

                val content = params.body()
                if (content != null) {
                    // OutgoingContent is set with bodyType cleared, while any other body keeps the
                    // type information that setBody records.
                    if (content is OutgoingContent) {
                        this.setBody(content)
                        this.bodyType = null
                    } else {
                        this.setBody(content)
                    }
                } else {
                    // Form parameters are used only when no explicit body is given, and entries
                    // with null values are skipped; for example, {a=1, b=null} is sent as "a=1".
                    if (params.formParameters().isNotEmpty()) {
                        val parametersBuilder = ParametersBuilder()
                        params.formParameters().forEach { (key, value) ->
                            if (value == null) {
                                return@forEach
                            }
                            parametersBuilder.append(key, value)
                        }
                        val formContent = FormDataContent(parametersBuilder.build())
                        this.setBody(formContent)
                        this.bodyType = null
                    }
                }
            }
            statement.execute()
        }
        // A failure never falls through to getOrThrow, because it is always rethrown here as the
        // mapped exception.
        response.exceptionOrNull()?.let { exception ->
            val mappedException = apiClient.mapError(exception)

            throw apiClient.createException(mappedException, params.errorContext())
        }

        val result = response.getOrThrow()
        // The body is read as Unit, so the only data the caller receives is the response headers.
        return ApiResponse(result.headers, result.call.body<Unit>())
    }

    private suspend fun getAuthToken(): String? {
        // HashToken uses the stored access token, BearerToken asks the token store for a
        // USER-scoped token keyed by the request path, and BearerTokenRefresh accepts either a
        // USER or an APP token.
        return when (params.connectType()) {
            ConnectType.HashToken -> apiClient.config().credentials().accessToken()
            ConnectType.BearerToken -> apiClient.config().tokenStore().let {
                it.getToken(TokenStore.Query(TokenScope.USER, params.path())) as String?
            }
            ConnectType.BearerTokenRefresh -> apiClient.config().tokenStore().let {
                it.getToken(TokenStore.Query(TokenScope.USER_OR_APP, params.path())) as String?
            }
            ConnectType.None -> null
        }
    }
}
