/*
 * Sends one HTTP request through the client held by an ApiClient and returns the response headers
 * and body as an ApiResponse. It picks the credential for the request's auth mode, then builds the
 * URL, headers, content type, query and body. All of this runs inside runCatching. Any failure,
 * token fetch included, goes through resolveError and wrapError before being thrown.
 */
package o

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType

internal class RequestSender(val requestParams: ApiClient, val params: ApiRequest) {

    suspend operator fun invoke(): ApiResponse<HttpResponse> {
        val result = runCatching {
            val apiKey = requestParams.configuration().credentials().apiKey()
            // Both token modes ask the provider with the request path, differing only in scope;
            // NONE gives null, so no Authorization header is added.
            val accessToken = when (params.authMode()) {
                AuthMode.ACCESS_TOKEN -> requestParams.configuration().tokenProvider().fetchToken(TokenProvider.Request(TokenScope.USER, params.path()))
                AuthMode.ACCESS_TOKEN_OR_APP_TOKEN -> requestParams.configuration().tokenProvider().fetchToken(TokenProvider.Request(TokenScope.USER_OR_APP, params.path()))
                AuthMode.STATIC_TOKEN -> requestParams.configuration().credentials().token()
                AuthMode.NONE -> null
            }

            val request = HttpRequestBuilder()
            // For an absolute URL the endpoint is null and orEmpty turns it into an empty prefix,
            // so url is just the path.
            val endpoint = if (params.isAbsoluteUrl()) null else requestParams.configuration().baseUrl()
            val url = endpoint.orEmpty() + params.path()

            val headers: Map<String, String?> = mapOf(
                HttpHeaders.Authorization to (accessToken?.let { "Bearer $accessToken" }),
                HttpHeaders.UserAgent to "${requestParams.configuration().productName()}/${requestParams.configuration().productVersion()} (${requestParams.configuration().deviceModel()}; Android ${requestParams.configuration().androidVersion()})",
                "X-Api-Key" to apiKey
            )
            // Null values such as a missing token are dropped first; params.headers() is added on
            // the right, so its entries replace same-named defaults.
            val headersWithOptions = filterNotNullValues(headers) + params.headers()

            val ktorClient = requestParams.httpClient()
            request.url(url)
            request.method = params.method()
            // HeaderAppendLambda clears the builder before appending, so only this map's headers
            // are sent.
            request.headers(HeaderAppendLambda(headersWithOptions))
            // With no form parameters the request is marked JSON even if it has no body.
            if (params.formParameters().isEmpty()) {
                request.contentType(ContentType.Application.Json)
            } else {
                request.contentType(ContentType.Application.FormUrlEncoded)
            }
            for ((key, value) in params.queryParameters()) {
                request.parameter(key, value)
            }

            val body = params.body()
            // An explicit body wins over form parameters; with neither, no body is set.
            when {
                body != null -> request.setBody(body)
                params.formParameters().isNotEmpty() -> {
                    val parameters = ParametersBuilder()
                    // Pairs with a null value are skipped, so the cast only sees non-null values.
                    for ((key,value) in params.formParameters().filterNot { it.second == null }) {
                        parameters.append(key, value as String)
                    }
                    request.setBody(FormDataContent(parameters.build()))
                }
            }

            ktorClient.request(request)
        }

        // Any failure, including token retrieval, is mapped by the client before being rethrown
        result.exceptionOrNull()?.let { error ->
            throw requestParams.wrapError(requestParams.resolveError(error), params.errorContext())
        }

        // Reaching here means the request succeeded, because any failure was thrown above.
        val httpResponse = result.getOrThrow()
        return ApiResponse(httpResponse.headers, httpResponse.call.body<HttpResponse>())
    }
}
