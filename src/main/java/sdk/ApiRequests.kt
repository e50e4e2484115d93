/*
 * Sends one ApiRequest through the shared HTTP client and returns the response headers, discarding
 * the body as Unit. It resolves a bearer token from the request's auth mode, builds the URL from
 * an optional base URL, and merges default headers with the request's extra headers. It then picks
 * the content type and sets query parameters and the body. Any exception raised while building or
 * executing the request goes through processError and wrapError.
 */
package sdk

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
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent

internal suspend fun UserPlace.sendRequest(
    request: ApiRequest,
): ApiResponse<Unit> {
    // runCatching also covers config lookup and token fetching, so failures there get the same
    // error wrapping as network failures.
    val res = runCatching {
        val clientConfig = config()
        val apiKey = clientConfig.credentials().apiKey()
        // Both token-service modes pass request.url, the unjoined path, as the stub key.
        // TOKEN_AUTHENTICATED reads the stored credential token, and NOT_AUTHENTICATED yields no
        // token.
        val authHeader = when (request.authMode) {
            AuthMode.AUTHENTICATED ->
                clientConfig.tokenService()
                    .fetchToken(
                        TokenService.Stub(
                            TokenType.USER,
                            request.url,
                        ),
                    )
            AuthMode.APP_AUTHENTICATED ->
                clientConfig.tokenService()
                    .fetchToken(
                        TokenService.Stub(
                            TokenType.USER_OR_APP,
                            request.url,
                        ),
                    )

            AuthMode.TOKEN_AUTHENTICATED -> clientConfig.credentials().token()
            AuthMode.NOT_AUTHENTICATED -> null
        }
        val baseUrl =
            if (!request.useBaseUrl()) {
                null
            } else {
                clientConfig.baseUrl()
            }
        // With useBaseUrl false, orEmpty turns null into "", so request.url is used unchanged;
        // with base "B" and url "/items" the result is "B/items".
        val url = baseUrl.orEmpty() + request.url
        val headers =
            MapUtils.withDefaults(
                mapOf(
                    HttpHeaders.Authorization to authHeader?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${clientConfig.appName()}/${clientConfig.appVersion()} (${clientConfig.platform()}; Android ${clientConfig.osVersion()})",
                    "X-Api-Key" to apiKey,
                ),
            ) + request.extraHeaders
        httpClient().prepareRequest {
            url(url)
            method = request.method
            headers {
                // Clearing first means only the computed header map is sent.
                clear()
                for ((key, value) in headers) {
                    append(key, value)
                }
            }
            // The content type follows formFields alone, so a request with both a body and form
            // fields is still labelled form-encoded.
            if (request.formFields.isNotEmpty()) {
                contentType(ContentType.Application.FormUrlEncoded)
            } else {
                contentType(ContentType.Application.Json)
            }
            for ((key, value) in request.queryParams) {
                parameter(key, value)
            }
            // An explicit body takes precedence, form fields are encoded only when body is null,
            // and form fields with null values are dropped.
            when (val bodyValue = request.body) {
                null -> {
                    if (request.formFields.isNotEmpty()) {
                        val parameters =
                            ParametersBuilder().apply {
                                for ((name, value) in request.formFields) {
                                    value?.let { append(name, it) }
                                }
                            }.build()
                        setBody(FormDataContent(parameters))
                    }
                }

                is OutgoingContent -> setBody(bodyValue)
                else -> setBody(bodyValue)
            }
        }.execute()
    }.getOrElse { error ->
        // Failures are processed first, then rethrown with the request's error context.
        throw wrapError(processError(error), request.errorContext())
    }
    return ApiResponse(res.headers, res.call.body<Unit>())
}
