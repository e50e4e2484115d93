/*
 * Fetches a token over HTTP with Ktor and decodes the reply as a TokenDTO. requestToken is the
 * entry point: it runs executeTokenRequest, turns any failure into an app error built with the
 * params' errorFlag, and pairs the response headers with the decoded body. executeTokenRequest
 * builds the URL, picks an auth token according to params.location and assembles the headers. It
 * then chooses a JSON, form or caller-supplied body.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO
import io.ktor.client.call.body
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
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo
import o.TokenProvider.TokenLookup

@Suppress("LongParameterList", "LongMethod")
internal suspend fun ApiSession.requestToken(params: TokenParams): TokenResponse<TokenDTO> {
    val response = runCatching { executeTokenRequest(params) }
        .getOrElse { throw toAppError(requireNotCancelled(it), params.errorFlag) }
    // Decoding the body happens outside runCatching, so a decode failure propagates unchanged
    // instead of passing through toAppError.
    return TokenResponse(response.headers, response.body<TokenDTO>())
}

@Suppress("LongParameterList")
private suspend fun ApiSession.executeTokenRequest(params: TokenParams): HttpResponse {
    val apiKey = config.tokenStore.tokenType
    // With skipBaseUrl set, or with no baseUrl configured, the URL is params.path alone.
    val tokenFetchBaseUrl = if (params.skipBaseUrl) "" else config.baseUrl ?: ""
    val tokenFetchPath = tokenFetchBaseUrl + params.path

    // the request path also serves as the key for the token lookup
    val tokenForAuth =
        when (params.location) {
            AuthLocation.USER ->
                config.tokenProvider.fetchToken(
                    TokenLookup(TokenScope.USER, params.path),
                )

            AuthLocation.USER_OR_APP ->
                config.tokenProvider.fetchToken(
                    TokenLookup(TokenScope.USER_OR_APP, params.path),
                )

            AuthLocation.STORED -> config.tokenStore.storedToken()

            // NONE leaves the token null, so authT is null as well.
            AuthLocation.NONE -> null
        }
    val authT = tokenForAuth?.let { "Bearer $it" }
    val userAgent =
        "${config.appName}/${config.appVersion} (${config.deviceModel}; Android ${config.osVersion})"
    val tokenFetchHeaders = headersWithDefaults(
        mapOf(
            HttpHeaders.Authorization to authT,
            HttpHeaders.UserAgent to userAgent,
            "X-Api-Key" to apiKey,
        ),
    ) + params.extraHeaders

    val httpClient = this.httpClient
    return httpClient.request {
        url(tokenFetchPath)
        method = params.method
        headers {
            // Clearing first means the request carries only the computed header set.
            clear()
            tokenFetchHeaders.forEach { (k, v) -> append(k, v) }
        }
        // Any non-empty formFields select form encoding even when params.body is set, although a
        // non-null body is then sent instead of the fields.
        if (params.formFields.isEmpty()) {
            contentType(ContentType.Application.Json)
        } else {
            contentType(ContentType.Application.FormUrlEncoded)
        }
        params.queryPairs.forEach { (k, v) -> parameter(k, v) }
        when (val body = params.body) {
            null -> {
                if (params.formFields.isNotEmpty()) {
                    val pb = ParametersBuilder()
                    params.formFields.forEach { (k, v) ->
                        if (v != null) pb.append(k, v)
                    }
                    setBody(FormDataContent(pb.build()))
                }
            }

            is OutgoingContent -> {
                setBody(body)
                // A ready OutgoingContent is sent as given, with no type info attached.
                bodyType = null
            }

            else -> {
                @Suppress("DEPRECATION")
                setBody(body)
                // Any other body is tagged with type Any for the client's serializer.
                bodyType = typeInfo<Any>()
            }
        }
    }
}
