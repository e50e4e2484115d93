/*
 * Sends one HTTP request through the client's Ktor HttpClient and decodes the reply as
 * SubmitOrderChallengePossibilityDTO. Calling the instance picks an auth token by the params' auth
 * mode, then builds the URL, headers, content type, query and body from RequestParams and the
 * client config. Failures while building or sending are turned into an exception by the client and
 * thrown. On success, the response headers and decoded body are returned together.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO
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

class ChallengeFetchLambda(
    private val client: ApiClient,
    private val params: RequestParams
) {
    suspend operator fun invoke(): ApiResponse<SubmitOrderChallengePossibilityDTO> {
        val result = runCatching {
            val xKey = client.config().credentials().apiKey()
            var authToken: String? = null
            // USER and USER_OR_APP ask the token provider with the request path. STATIC_TOKEN
            // reads the configured static token, and NONE leaves authToken null.
            when (params.authMode()) {
                AuthMode.USER ->
                    authToken =
                        client.config()
                            .tokenProvider().token(
                                TokenProvider.Request(
                                    AuthScope.USER,
                                    params.path()
                                )
                            )
                AuthMode.USER_OR_APP ->
                    authToken =
                        client.config()
                            .tokenProvider().token(
                                TokenProvider.Request(
                                    AuthScope.USER_OR_APP,
                                    params.path()
                                )
                            )
                AuthMode.STATIC_TOKEN -> authToken =
                    client.config().credentials().staticToken()
                AuthMode.NONE -> { // noop
                }
            }
            // An absolute URL is used as it is, without the configured base URL
            val baseUrl = buildString {
                // With base "B" and path "/orders", the URL is "B/orders". With isAbsoluteUrl
                // true, takeUnless yields null, so the empty string is appended and the path
                // stands alone.
                append(client.config().baseUrl().takeUnless { params.isAbsoluteUrl() } ?: "")
                append(params.path())
            }

            // withoutNullValues removes the Authorization entry when there is no token. Extra
            // headers are added with plus, so an extra header with the same name replaces the
            // default value.
            val requestHeaders = mapOf(
                HttpHeaders.Authorization to (authToken?.let { "Bearer $authToken" }),
                HttpHeaders.UserAgent to "${client.config().appName()}/${client.config()
                    .appVersion()} " +
                        "(${client.config().deviceModel()}; Android ${client.config()
                            .osVersion()})",
                "X-Api-Key" to xKey
            ).withoutNullValues() + params.extraHeaders()

            client.httpClient().request {
                url(baseUrl)
                method = params.method()
                headers {
                    requestHeaders.forEach { (name, value) -> append(name, value) }
                }

                // JSON is declared whenever there are no form parameters, even for requests that
                // have no body.
                if (params.formParameters().isNotEmpty()) {
                    contentType(ContentType.Application.FormUrlEncoded)
                } else {
                    contentType(ContentType.Application.Json)
                }

                params.queryParameters().forEach {
                    parameter(it.first, it.second)
                }

                // An explicit body wins over form parameters. Form parameters with a null value
                // are skipped, and with neither set, no body is sent.
                if (params.body != null) {
                    setBody(params.body)
                } else if (params.formParameters().isNotEmpty()) {
                    setBody(
                        FormDataContent(
                            Parameters.build {
                                params.formParameters().forEach { param ->
                                    param.second?.let {
                                        this.append(param.first, it)
                                    }
                                }
                            }
                        )
                    )
                }
            }
        }

        // The error is passed through mapError and then wrapped with the params' error context.
        val response = result.getOrElse {
            throw client.toException(client.mapError(it), params.errorContext())
        }
        // Decoding the body happens outside runCatching, so a decode failure propagates without
        // going through mapError.
        return ApiResponse(response.headers, response.body<SubmitOrderChallengePossibilityDTO>())
    }
}
