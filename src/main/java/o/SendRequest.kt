/*
 * Sends one HTTP request through the client's Ktor instance and returns the response headers with
 * the body decoded as T. The auth mode picks the token, the client config supplies the base URL,
 * user agent and API key, and the request parameters supply the rest. Any error while building or
 * sending is resolved and rethrown, wrapped with the request's error context.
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

suspend inline fun <reified T> ApiClient.sendRequest(params: RequestParams): ApiResponse<T> {
    runCatching {
        val apiKey = getConfig().getCredentials().getApiKey()
        // USER and USER_OR_APP ask the token provider, passing the request URL; API_TOKEN uses the
        // stored access token; NONE leaves the token null.
        val token = when (params.getAuthMode()) {
            AuthMode.USER -> getConfig().getTokenProvider().getToken(TokenProvider.Request(TokenScope.USER, params.getUrl()))
            AuthMode.USER_OR_APP -> getConfig().getTokenProvider().getToken(TokenProvider.Request(TokenScope.USER_OR_APP, params.getUrl()))
            AuthMode.API_TOKEN -> getConfig().getCredentials().getAccessToken()
            AuthMode.NONE -> null
        }
        // The base URL is left out when the path parameter flag is set
        val url =
            (getConfig().getBaseUrl().takeUnless { params.getPathParameter() } ?: "") + params.getUrl()
        val userAgent =
            "${getConfig().getAppName()}/${getConfig().getAppVersion()} (${getConfig().getDeviceModel()}; Android ${getConfig().getAndroidVersion()})"

        // The request's own headers come last in the plus, so they replace default headers with
        // the same name.
        val combinedHeaders = mapOf(
            HttpHeaders.Authorization to token?.let { "Bearer $it" },
            HttpHeaders.UserAgent to userAgent,
            "X-Api-Key" to apiKey,
        ).filterNotNullValues() + params.getHeaders()
        getClient().request {
            url(url)
            method = params.getMethod()
            headers(HeadersAppender(combinedHeaders))
            // JSON is declared whenever there are no form fields, even if no body is set.
            contentType(if (params.getFormParameters().isNotEmpty()) ContentType.Application.FormUrlEncoded else ContentType.Application.Json)
            params.getQuery().forEach {
                parameter(it.first, it.second)
            }
            when {
                // An explicit body wins over form fields; form fields with null values are
                // skipped.
                params.getBody() != null -> setBody(params.getBody()!!)
                params.getFormParameters().isNotEmpty() -> {
                    setBody(FormDataContent(Parameters.build {
                        params.getFormParameters().forEach {
                            if (it.second != null) append(it.first, it.second!!)
                        }
                    }))
                }
            }
        }
    }.getOrElse { error ->
        throw wrapError(resolveError(error), params.getErrorContext())
    }.apply {
        // The body is decoded after runCatching has finished, so decoding errors are not passed
        // through wrapError.
        return ApiResponse(headers, body<T>())
    }
}
