/*
 * Sends one HTTP request described by a CardRequest through the ApiSession's client and decodes
 * the reply as a CardDTO. fetchCard first picks credentials from the session config by the
 * request's auth mode, then builds the URL and headers, then executes the call. Failures up to the
 * response go through the session's unwrapError and mapError and are rethrown. The decoded body is
 * returned with the response headers in a CardResult.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.CardDTO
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
import io.ktor.util.reflect.typeInfo

class CardFetcher(private val session: ApiSession, private val request: CardRequest) {

    suspend fun fetchCard(): CardResult<CardDTO> {
        // Only failures while preparing and executing the request are mapped; decoding the body is not.
        val response = runCatching {
            val apiKey: String = session.config.keys.apiKey()
            // USER and USER_OR_APP ask the auth service for a token scoped to the request URL,
            // CONFIG_TOKEN takes a fixed one from the config keys, and NONE sends no bearer token.
            val token: String? = when (request.authMode) {
                AuthMode.USER -> session.config.authService().fetchToken(AuthService.Stub(TokenType.USER, request.url))
                AuthMode.USER_OR_APP -> session.config.authService().fetchToken(AuthService.Stub(TokenType.USER_OR_APP, request.url))
                AuthMode.CONFIG_TOKEN -> session.config.keys.token()
                AuthMode.NONE -> null
            }
            // A request that is not relative gets the config base URL prefixed, so base "B" and
            // url "/cards" give "B/cards". A relative request uses its url as given.
            var baseUrl = session.config.baseUrl().takeUnless { request.isRelative() }
            if (baseUrl == null) {
                baseUrl = ""
            }
            val finalUrl = baseUrl + request.url
            // Request headers are added after the defaults, so on a duplicate name the request's
            // value replaces the default.
            val combinedHeaders: Map<String, String> = MapUtils.filterNotNullValues(
                    mapOf(
                            HttpHeaders.Authorization to (if (token != null) "Bearer " + token else null),
                            HttpHeaders.UserAgent to (session.config.appName() + '/' + session.config.appId() + " (" + session.config.deviceModel() + "; Android " + session.config.osVersion() + ')'),
                            "X-Api-Key" to apiKey
                    )
            ) + request.headers
            session.httpClient().request {
                url(finalUrl)
                method = request.method
                headers(HeadersFiller(combinedHeaders))
                // The form content type is chosen whenever form params exist, even if a body is
                // also set.
                contentType(if (request.formParams.isEmpty()) {
                    ContentType.Application.Json
                } else {
                    ContentType.Application.FormUrlEncoded
                })
                for (param in request.queryParams) {
                    parameter(param.first, param.second)
                }
                // An explicit body wins over form params. Form entries with a null value are left
                // out.
                if (request.body != null) {
                    setBody(request.body)
                } else if (request.formParams.isNotEmpty()) {
                    setBody(FormDataContent(Parameters.build {
                        for (param in request.formParams) {
                            val value = param.second
                            if (value == null) continue
                            append(param.first, value)
                        }
                    }))
                }
            }
        }.getOrElse { e ->
            throw session.mapError(session.unwrapError(e), request.errorContext())
        }
        val headers = response.headers
        val res = response.call.bodyNullable(typeInfo<CardDTO>()) as CardDTO
        return CardResult(headers, res)
    }
}
