/*
 * Performs one HTTP call for a favourite product and decodes the response into
 * FavouriteProductDTO. fetch resolves a bearer token from the request's auth mode, joins the base
 * and request URLs, merges default and request headers, and picks JSON or form encoding before
 * executing the prepared statement. Failures in these steps are passed through mapError and
 * wrapError, which also receive the request description.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

class FavouriteProductFetcher(
    private val client: ApiClient,
    private val request: RequestSpec) {
      suspend fun fetch(): ApiResult<FavouriteProductDTO> {
            return runCatching {
            val apiKey = client.config.apiKeys.apiKey
            // USER and USER_OR_APP ask the token provider for a token scoped to this URL. APP
            // reuses the configured app token, and NONE yields null, so no Authorization header is
            // sent.
            val authToken = when (request.authMode) {
                AuthMode.USER -> client.config.tokenProvider.fetch(
                    TokenProvider.Request(TokenScope.USER, request.url)
                )
                AuthMode.USER_OR_APP -> client.config.tokenProvider.fetch(
                    TokenProvider.Request(TokenScope.USER_OR_APP, request.url)
                )
                AuthMode.APP -> client.config.apiKeys.appToken
                AuthMode.NONE -> null
            }
            // Absolute request URLs are used without the configured base URL
            val url : String =
                (client.config.baseUrl.takeUnless { request.isAbsoluteUrl } ?: "") + request.url
            // Null values, such as a missing token, are dropped before merging. Because
            // request.headers is added last, any of its keys equal to a default key replaces that
            // default.
            val combinedHeaders = filterNotNullValues(mapOf(
                HttpHeaders.Authorization to authToken?.let { "Bearer $it" },
                HttpHeaders.UserAgent to "${client.config.appName}/${client.config.appVersion} (${client.config.deviceModel}; Android ${client.config.osVersion})",
                "X-Api-Key" to apiKey
            )) + request.headers
            val httpClient = client.httpClient
            val statement = httpClient.prepareRequest {
                url(url)
                method = request.method
                // HeadersAppender clears the builder first, so this must run before contentType,
                // or the Content-Type set below would be removed.
                headers(HeadersAppender(combinedHeaders))
                when {
                    request.formParameters.isEmpty() -> contentType(ContentType.Application.Json)
                    else -> contentType(ContentType.Application.FormUrlEncoded)
                }
                request.queryParameters.forEach { parameter(it.first, it.second) }
                when {
                    // An explicit body wins over form parameters, and form entries with null
                    // values are skipped. With neither a body nor form parameters, no body is set.
                    request.body != null -> this.setBody(request.body)
                    request.formParameters.isNotEmpty() -> {
                        val parameters = Parameters.build {
                            request.formParameters.forEach { pair ->
                                val value = pair.second
                                if (value != null) {
                                    this.append(pair.first, value)
                                }
                            }
                        }
                        this.setBody(FormDataContent(parameters))
                    }
                }
            }
            statement.execute()
        }.fold(
            onSuccess = { response ->
                ApiResult(
                    response.headers,
                    response.body<FavouriteProductDTO>(),
                )
            },
            onFailure = { throwable ->
                throw client.wrapError(client.mapError(throwable), request.description)
            }
        )
        }
        }
