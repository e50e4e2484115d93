/*
 * Sends one HTTP request through the ApiClient's Ktor client, described by a RequestParams. It
 * picks a bearer token by auth type, joins base URL and path, merges default headers with
 * per-request ones, and chooses JSON or form encoding. Failures while building or sending are
 * mapped through the client's handleError and toException; on success the response headers and
 * Unit body are wrapped in an ApiResponse.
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

class RequestSender(
    private val click: ApiClient,
    private val change: RequestParams,
) {

    suspend operator fun invoke(): ApiResponse<Unit> {

        val response = runCatching {
            val providerKey = click.config().credentials().apiKey()
            // Bearer token depends on the request's auth type
            val authToken = when (change.authType()) {
                AuthType.USER -> click.config().tokenProvider().getToken(
                    TokenProvider.Request(TokenScope.USER, change.path())
                )
                AuthType.USER_OR_APP -> click.config().tokenProvider().getToken(
                    TokenProvider.Request(TokenScope.USER_OR_APP, change.path())
                )

                // APP takes a stored token from credentials instead of asking the token provider,
                // so it gets no path.
                AuthType.APP -> click.config().credentials().appToken()
                // A null token leaves the Authorization value null before
                // HeaderUtils.withoutNullValues runs.
                AuthType.NONE -> null
            }
            // Plain string concatenation, so the path must carry its own separator: base "base"
            // and path "/items" give "base/items"; with isFullUrl the path is used alone.
            val baseUrl = click.config().baseUrl().run { if (change.isFullUrl()) null else this }
            val absoluteUrl = (baseUrl ?: "") + change.path()
            // Map.plus keeps right-hand values, so per-request headers override defaults with the
            // same key.
            val combinedHeaders = HeaderUtils.withoutNullValues(
                mapOf(
                    HttpHeaders.Authorization to authToken?.let { "Bearer $authToken" },
                    HttpHeaders.UserAgent to "${click.config().appName()}/${click.config().appVersion()} (${click.config().deviceModel()}; Android ${click.config().osVersion()})",
                    "X-Api-Key" to providerKey
                )
            ).plus(change.headers())

            val client = click.httpClient()
            client.request {
                url(absoluteUrl)
                method = change.method()

                // HeadersFiller clears the builder first, so only combinedHeaders remain.
                headers(
                    HeadersFiller(combinedHeaders = combinedHeaders)
                )

                // Chosen from form parameters alone, even when an explicit body is also set.
                if(change.formParameters().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }
                change.queryParameters().forEach { (key, value) ->
                    parameter(key, value)
                }
                // An explicit body wins over form parameters
                val body = change.body()
                if (body != null) {
                    setBody(body)
                } else if (change.formParameters().isNotEmpty()) {
                    setBody(
                        FormDataContent(
                            Parameters.build {
                                // Pairs whose second value is null are skipped.
                                change.formParameters().forEach { item ->
                                    item.second?.let { append(item.first, it) }
                                }
                            }
                        )
                    )
                }
            }
        }.getOrElse { error ->
            // Failures go through the client's error handling before being rethrown
            throw click.toException(click.handleError(error), change.errorContext())
        }

        // body<Unit>() runs outside runCatching, so a failure here does not go through
        // handleError.
        return ApiResponse(response.headers, response.body<Unit>())
    }


}
