/*
 * Builds and sends one HTTP request from an ApiRequest and decodes the answer into the DTO type
 * named in the signature. The request's authorization type picks the token source, and the base
 * URL is prepended unless the path is absolute. Fixed headers are then merged with the request's
 * own headers. Form fields, when present, switch the content type to URL-encoded and become the
 * body unless an explicit body is given; otherwise JSON is declared.
 */
package network

import com.jaldara.emea.base_kmm.data.vo.ReloadChallengePossibilityDTO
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
import io.ktor.http.content.OutgoingContent

/**
 * Sends [change] with the authorization, user agent and API key headers and reads the answer
 * as a [ReloadChallengePossibilityDTO]. Any failure is passed through the client's error
 * mapping and thrown.
 */
internal suspend fun ApiClient.requestReloadChallengePossibility(change: ApiRequest): ApiResponse<ReloadChallengePossibilityDTO> {
    val response = runCatching {
        val apiKey = config().apiKeys().apiKey()

        // USER and USER_OR_APP ask the token provider with the request path, and STATIC_TOKEN uses
        // the configured key. NONE leaves the token null, so no Authorization header is sent.
        val token = when (change.authorizationType()) {
            AuthorizationType.USER -> {
                config().tokenProvider().fetchToken(
                    TokenProvider.Request(
                        TokenType.USER,
                        change.path()
                    )
                )
            }
            AuthorizationType.USER_OR_APP -> {
                config().tokenProvider().fetchToken(
                    TokenProvider.Request(
                        TokenType.USER_OR_APP,
                        change.path()
                    )
                )
            }
            AuthorizationType.STATIC_TOKEN -> {
                config().apiKeys().staticToken()
            }
            AuthorizationType.NONE -> null
        }

        // The base URL is left out when the request already carries a full URL
        val host = StringBuilder()
            .append(config().baseUrl().takeUnless { change.isAbsoluteUrl() }.orEmpty())
            .append(change.path())
            .toString()

        // Null values are filtered out, so a missing token or API key sends no header. Additional
        // headers are added afterwards with +, so a key present in both maps keeps the request's
        // value.
        val actualHeaders = MapUtils.filterNotNullValues(
            mapOf(
                HttpHeaders.Authorization to token?.let { "Bearer $it" },
                HttpHeaders.UserAgent to "${config().appName()}/${config().appVersion()} (${config().deviceModel()}; Android ${config().osVersion()})",
                "X-Api-Key" to apiKey
            )
        ) + change.additionalHeaders()

        httpClient().request {
            url(host)
            method = change.method()
            // Any headers already on this builder are cleared before the merged map is applied.
            headers(HeadersReplacer(actualHeaders))

            // A null or empty form-field map declares JSON; any field present declares URL-encoded
            // form.
            if (change.formFields()
                .isNullOrEmpty()
            ) contentType(ContentType.Application.Json) else contentType(ContentType.Application.FormUrlEncoded)

            change.queryParameters().forEach { (key, s) ->
                parameter(key, s)
            }

            change.body().let { body ->
                if (body == null) {
                    // With no explicit body, the form fields become the body, and fields whose
                    // value is null are skipped. An explicit body is sent even when form fields
                    // exist, while the content type stays form-encoded.
                    if (change.formFields().isNullOrEmpty().not()) setBody(
                        FormDataContent(
                            Parameters.build {
                                change.formFields().forEach { (key, value) ->
                                    value?.let { append(key, it) }
                                }
                            }
                        )
                    )
                } else {
                    // OutgoingContent is set as-is; any other body goes through setBody typed as
                    // Any.
                    when (body) {
                        is OutgoingContent -> setBody(body)
                        else -> setBody<Any>(body)
                    }
                }
            }
        }
    }.getOrElse { throw toApiException(resolveError(it), change.errorContext()) }

    // The response headers are returned together with the decoded body.
    return ApiResponse(response.headers, response.body<ReloadChallengePossibilityDTO>())
}
