/*
 * Sends one HTTP call described by a RequestSpec through the client and session of a
 * RequestContext, and returns the response headers. runSuspend picks a bearer token by the spec's
 * auth type, builds the URL and merged headers, then sets the query, content type and body. Any
 * failure while sending goes through resolveError, then wrapError with the spec's errorInfo, and
 * is thrown.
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

class OriginRequest(
    private val errorReporter: RequestContext,
    private val params: RequestSpec
) {
    suspend fun runSuspend(): HttpResponseResult<Unit> {
        return runCatching {
            val apiKey: String = errorReporter.session().credentials().apiKey()
            // The bearer token depends on how the request has to be authorized
            val authToken: String? = when (params.authType()) {
                AuthType.USER -> errorReporter.session().tokenProvider()
                    .getToken(TokenProvider.Request(TokenScope.USER, params.url()))
                AuthType.USER_OR_APP -> errorReporter.session().tokenProvider()
                    .getToken(TokenProvider.Request(TokenScope.USER_OR_APP, params.url()))
                AuthType.STATIC -> errorReporter.session().credentials().accessToken()
                AuthType.NONE -> null
            }

            // When hasFullUrl is true, takeUnless yields null and the prefix is empty; otherwise
            // base "B" and url "/v1/x" give "B/v1/x".
            val requestUrl =
                "${errorReporter.session().baseUrl().takeUnless { params.hasFullUrl() } ?: ""}${params.url()}"
            // A null token (AuthType.NONE, or null from the provider) gives a null Authorization
            // value, which goes into filterNotNullValues. Spec headers are added last, so any key
            // they share with these defaults replaces the default.
            val requestHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to authToken?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${errorReporter.session().appName()}/" +
                        "${errorReporter.session().appVersion()} (" +
                        "${errorReporter.session().deviceModel()}; Android " +
                        "${errorReporter.session().osVersion()})",
                    "X-Api-Key" to apiKey
                )
            ) + params.headers()

            errorReporter.client().request {
                url(requestUrl)
                method = params.method()
                headers {
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }

                // Form encoding is chosen whenever fields exist, even if an explicit body is also
                // set.
                if (params.fields().isNotEmpty()) {
                    contentType(ContentType.Application.FormUrlEncoded)
                } else {
                    contentType(ContentType.Application.Json)
                }

                params.query().forEach {
                    parameter(it.first, it.second)
                }
                // An explicit body wins over fields; with neither, no body is set.
                val body = params.body()
                if (body != null) {
                    setBody(body)
                } else if (params.fields().isNotEmpty()) {
                    val parameters = Parameters.build {
                        params.fields().forEach { field ->
                            if (field.second != null) {
                                append(field.first, field.second!!)
                            }
                        }
                    }
                    setBody(FormDataContent(parameters))
                }
            }
        }.getOrElse { error ->
            throw errorReporter.wrapError(errorReporter.resolveError(error), params.errorInfo())
        }.run {
            // Reading the Unit body runs after getOrElse, so its failures are not wrapped.
            HttpResponseResult(
                headers = headers,
                successResult = body<Unit>()
            )
        }
    }
}
