/*
 * Sends an authenticated HTTP request for card balances and returns the response headers together
 * with the decoded list. The auth mode picks the bearer token, the URL is prefixed with the
 * configured base unless the request has its own base, and default headers are merged with the
 * request's own headers. Form parameters or an explicit body decide the payload and content type.
 * Failures while building or sending the request are mapped and rethrown with the request's error
 * context.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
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

suspend fun ApiClient.loadCardBalances(
    params: BalanceRequest
): ApiResponse<List<CardBalanceDTO>> {

    val response = runCatching {
        val apiKey = settings().credentials.apiKey

        // USER and USER_OR_APP fetch a token from the provider for this request's URL, APP uses
        // the stored app token, and any other mode sends no bearer token.
        val authToken = when (params.authMode) {
            AuthMode.USER -> settings().tokenProvider.fetch(TokenProvider.TokenRequest(TokenSource.USER, params.url))
            AuthMode.USER_OR_APP -> settings().tokenProvider.fetch(TokenProvider.TokenRequest(TokenSource.USER_OR_APP, params.url))
            AuthMode.APP -> settings().credentials.appToken
            else -> null
        }

        // Requests that bring their own base URL skip the configured one
        val computedBaseUrl = settings().baseUrl.takeUnless { params.hasBaseUrl() }

        val fullUrl = "${computedBaseUrl ?: ""}${params.url}"

        val defaultHeaders = filterNotNullValues(
            mapOf(
                HttpHeaders.Authorization to authToken?.let { "Bearer $it" },
                HttpHeaders.UserAgent to "${settings().appName}/${settings().appVersion} (${settings().deviceModel}; Android ${settings().osVersion})",
                "X-Api-Key" to apiKey
            )
        )

        // On a duplicate key, the entry from params.headers replaces the default one.
        val combinedHeaders = defaultHeaders + params.headers

        httpClient().request {
            url(fullUrl)
            method = params.method

            headers(HeadersAppender(combinedHeaders))

            // Form content type is chosen whenever form params exist, even if a body is also set.
            if (params.formParams.isNotEmpty()) {
                contentType(ContentType.Application.FormUrlEncoded)
            } else {
                contentType(ContentType.Application.Json)
            }

            for (pair in params.queryParams) {
                parameter(pair.first, pair.second)
            }

            // An explicit body wins over form params, and with neither no body is set.
            if (params.body != null) {
                setBody(params.body)
            } else if (params.formParams.isNotEmpty()) {
                val formContent = FormDataContent(Parameters.build {
                    // Form fields without a value are left out
                    for (pair in params.formParams) {
                        if (pair.second != null) {
                            append(pair.first, pair.second!!)
                        }
                    }
                })
                setBody(formContent)
            }
        }
    }.getOrElse { error ->
        throw wrapError(mapError(error), params.errorContext())
    }

    val headers = response.headers
    // Decoding happens outside runCatching, so its errors propagate without wrapError.
    val body: List<CardBalanceDTO> = response.body()

    return ApiResponse(headers, body)
}
