/*
 * Sends one HTTP request for a reward status and returns its headers with the body decoded as
 * RewardStatusDTO. Inside runCatching it picks a bearer token by params.authMode, builds the URL,
 * merges default headers with params.extraHeaders, and then configures method, content type, query
 * and body on the ktor request. Any failure in those steps, token lookup included, goes through
 * handleError and toApiException and is thrown.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.RewardStatusDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType

internal suspend inline fun ApiClient.fetchRewardStatus(params: RequestParams): ApiResponse<RewardStatusDTO> {
    val result = runCatching {
        val tokenType = config.tokenStore.getTokenType()
        // Despite its name this holds the token itself: None yields null, which later drops the
        // Authorization header entirely.
        val accessTokenType = when (params.authMode) {
            AccessTokenType.User -> config.tokenService.fetchToken(TokenRequest(tokenType = TokenType.USER, url = params.url))
            AccessTokenType.UserOrApp -> config.tokenService.fetchToken(TokenRequest(tokenType = TokenType.USER_OR_APP, url = params.url))
            AccessTokenType.Static -> config.tokenStore.getAccessToken()
            AccessTokenType.None -> null
        }

        // Absolute URLs skip the base URL, so params.url is used exactly as given.
        val baseUrl = config.baseUrl().takeUnless { params.isAbsoluteUrl() }
        // The strings are joined with no separator added, so the base URL and path must supply any
        // slash between them.
        val url = (baseUrl ?: "") + params.url

        // Null values survive here and are filtered when headers are appended; with Map plus, an
        // extraHeaders entry replaces a default header of the same key.
        val headerMap = normalizeHeaders(
            mapOf(
                HttpHeaders.Authorization to accessTokenType?.run { "Bearer $this" },
                HttpHeaders.UserAgent to "${config.appName()}/${config.appVersion()} " +
                    "(${config.deviceModel()}; Android ${config.osVersion()})",
                "X-Api-Key" to tokenType
            )
        ) + params.extraHeaders

        httpClient().request(url) {
            method = params.method()
            headers {
                headerMap.forEach { (key, value) -> value?.let { append(key, it) } }
            }
            // The content type is set even when no body is sent.
            if (params.formParams.isEmpty()) {
                contentType(ContentType.Application.Json)
            } else {
                contentType(ContentType.Application.FormUrlEncoded)
            }
            params.query.forEach { (key, value) -> parameter(key, value) }
            // An explicit body takes precedence, so formParams are then not sent although the
            // content type stays form-urlencoded.
            if (params.body != null) {
                setBody(params.body)
            } else if (params.formParams.isNotEmpty()) {
                val urlEncodedBody = ParametersBuilder().apply {
                    params.formParams.forEach { (key, value) ->
                        value?.let {
                            append(key, it)
                        }
                    }
                }
                setBody(FormDataContent(urlEncodedBody.build()))
            }
        }
    }

    val response = result.getOrElse { throw toApiException(handleError(it), params.errorContext()) }

    // Body decoding runs outside runCatching, so its errors bypass handleError.
    return ApiResponse(response.headers, response.body())
}
