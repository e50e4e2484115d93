/*
 * Sends one HTTP request described by RequestParams through the client's HTTP client and decodes
 * the reply as AddPaymentChallengePossibilityDTO. Each call re-reads the client's config for the
 * base URL, credentials, token provider and device details. Any failure while building or
 * executing the request is passed through handleError and then wrapError, together with the
 * params' error context. The response headers and the decoded body are returned together in a
 * ChallengeResponse.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AddPaymentChallengePossibilityDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

class ChallengeFetcher(
    private val client: ApiClient,
    private val params: RequestParams
) {
    suspend fun fetchChallenge(): ChallengeResponse<AddPaymentChallengePossibilityDTO> {
        val httpResponse = runCatching {
            val apiKey = client.getConfig()
                .getCredentials()
                .getTokenType()

            // USER and USER_OR_APP ask the token provider for a token with the matching scope and
            // the request URL, APP uses the stored app token, and NONE yields null so that no
            // Authorization header is sent.
            val token = when (params.getAuthMode()) {
                AuthMode.USER ->
                    client.getConfig()
                        .getTokenProvider()
                        .getToken(
                            TokenProvider.TokenRequest(
                                TokenScope.USER,
                                params.getUrl()
                            )
                        )

                AuthMode.USER_OR_APP ->
                    client.getConfig()
                        .getTokenProvider()
                        .getToken(
                            TokenProvider.TokenRequest(
                                TokenScope.USER_OR_APP,
                                params.getUrl()
                            )
                        )

                AuthMode.APP ->
                    client.getConfig()
                        .getCredentials()
                        .getAppToken()

                AuthMode.NONE -> null
            }

            // Absolute URLs are used as they are, without the configured base URL
            val baseUrl = client.getConfig().getBaseUrl()
                .takeUnless { params.isAbsoluteUrl() } ?: ""

            // For example, base "B" and path "/p" give "B/p", while an absolute path is used
            // alone.
            val url = baseUrl +
                    params.getUrl()

            // Default headers with null values are left out, and entries from params.getHeaders()
            // replace any default that has the same key.
            val finalHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to token?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${client.getConfig().getAppName()}/" +
                            "${client.getConfig().getAppVersion()} " +
                            "(${client.getConfig().getDeviceModel()}; " +
                            "Android ${client.getConfig().getOsVersion()})",
                    "X-Api-Key" to apiKey
                )
            ) + params.getHeaders()

            client.getHttpClient()
                .prepareRequest {
                    this.url(url)
                    this.method = params.getMethod()

                    headers(HeaderCopier(finalHeaders))

                    // The content type is form-encoded whenever form parameters exist and JSON
                    // otherwise, even when no body is sent.
                    if (params.getFormParameters().isNotEmpty()) {
                        contentType(ContentType.Application.FormUrlEncoded)
                    } else {
                        contentType(ContentType.Application.Json)
                    }

                    params.getQueryParameters().forEach { (k, v) ->
                        parameter(k, v)
                    }

                    // An explicit body takes precedence, so form parameters are sent only when
                    // getBody() returns null.
                    val rawBody: Any? = params.getBody()
                    if (rawBody != null) {
                        setBody(rawBody)
                    } else if (params.getFormParameters().isNotEmpty()) {
                        setBody(
                            FormDataContent(
                                Parameters.build {
                                    // Form entries with null values are skipped rather than sent
                                    // as empty fields.
                                    params.getFormParameters().forEach { (k, v) ->
                                        v?.let { append(k, it) }
                                    }
                                }
                            )
                        )
                    }
                }
                .execute()
        }.getOrElse { error ->
            throw client.wrapError(client.handleError(error), params.getErrorContext())
        }

        val responseHeaders = httpResponse.headers

        // Decoding happens outside runCatching, so its exceptions propagate without going through
        // handleError or wrapError.
        val responseBody = httpResponse.body<AddPaymentChallengePossibilityDTO>()

        return ChallengeResponse(
            headers = responseHeaders,
            body = responseBody
        )
    }
}
