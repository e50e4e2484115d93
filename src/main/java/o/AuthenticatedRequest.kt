/*
 * Sends one HTTP request through a Ktor client, adding an API key, a user agent built from app and
 * device details, and a bearer token picked by the request's auth mode. The token lookup, URL and
 * header building, request setup and execution all run inside one runCatching block. Any failure
 * there is rethrown as the exception that the client builds from the resolved error and the
 * request's error context. On success, the response headers and a Unit body are returned together.
 */
package o

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

internal class AuthenticatedRequest(
    private val client: ApiClient,
    private val params: RequestParams,
) {

    suspend fun execute(): ApiResponse<Unit> {
        val result = runCatching {
            val apiKey = client.api.credentials.apiKey
            // USER and USER_OR_APP ask the token provider, passing the path along with the scope;
            // STATIC_TOKEN uses the stored access token; NONE leaves the token null, so no
            // Authorization value is produced.
            val token = when (params.authMode) {
                AuthMode.USER -> client.api.tokenProvider.getToken(TokenProvider.Request(TokenScope.USER, params.path))
                AuthMode.USER_OR_APP -> client.api.tokenProvider.getToken(TokenProvider.Request(TokenScope.USER_OR_APP, params.path))
                AuthMode.STATIC_TOKEN -> client.api.credentials.accessToken
                AuthMode.NONE -> null
            }
            // Absolute paths are used without the base URL.
            val url = "${client.api.baseUrl.takeUnless { params.isAbsoluteUrl } ?: ""}${params.path}"
            // params.headers is added after the defaults, so it replaces a default with the same
            // key; keys match case-sensitively here, so "authorization" would sit beside
            // Authorization rather than replace it.
            val requestHeaders = withoutNullValues(
                mapOf(
                    HttpHeaders.Authorization to if (token != null) "Bearer $token" else null,
                    HttpHeaders.UserAgent to "${client.api.appName}/${client.api.appVersion} (${client.api.deviceModel}; Android ${client.api.osVersion})",
                    "X-Api-Key" to apiKey,
                )
            ) + params.headers
            client.client.prepareRequest(url) {
                method = params.method
                // HeaderCopier clears the builder before appending, so only requestHeaders end up
                // on the request.
                headers(HeaderCopier(requestHeaders))
                // Content type is JSON unless form parameters exist, even when an explicit body is
                // also set.
                if (params.formParameters.isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }
                for (pair in params.queryParameters) {
                    parameter(pair.first, pair.second)
                }
                // An explicit body wins: with both a body and form parameters, the body is sent
                // but the content type is still form-urlencoded.
                if (params.body != null) {
                    setBody(params.body)
                } else if (params.formParameters.isNotEmpty()) {
                    setBody(
                        FormDataContent(
                            Parameters.build {
                                // Pairs with a null value are skipped, and a repeated name is
                                // appended again as an extra value.
                                params.formParameters.forEach { pair ->
                                    if (pair.second != null) {
                                        append(pair.first, pair.second!!)
                                    }
                                }
                            }
                        )
                    )
                }
            }.execute()
        }

        val response = result.getOrElse { error ->
            throw client.toApiException(client.resolveError(error), params.errorContext)
        }

        val headers = response.headers
        val body = response.body<Unit>()
        return ApiResponse(headers, body)
    }
}
