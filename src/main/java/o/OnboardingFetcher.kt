/*
 * Sends one HTTP request, described by an ApiRequest, through the ApiClient's HTTP client and
 * decodes the reply into OnboardingMetadataDTO. The client config supplies the credentials, token
 * provider, base URL and device details. The request supplies the auth mode, URL, method, headers,
 * query, form parameters and body. Any failure while building or sending the request goes through
 * handleError, then mapError, and the mapped error is thrown. On success the response headers are
 * returned with the decoded body.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO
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

class OnboardingFetcher(
    private val click: ApiClient,
    private val params: ApiRequest
) {

    suspend fun fetchOnboardingMetadata(): ApiResponse<OnboardingMetadataDTO> {
        val response = runCatching {
            // The value sent as X-Api-Key is read from getTokenType on the credentials.
            val apiKey = click.getConfig().getCredentials().getTokenType()
            // The bearer token depends on the request's auth mode
            val token = when (params.getAuthMode()) {
                AuthType.USER -> click.getConfig().getTokenProvider()
                    .getToken(TokenProvider.Request(TokenScope.USER, params.getUrl()))
                AuthType.USER_OR_APP -> click.getConfig().getTokenProvider()
                    .getToken(TokenProvider.Request(TokenScope.USER_OR_APP, params.getUrl()))
                AuthType.APP -> click.getConfig().getCredentials().getAppToken()
                AuthType.NONE, AuthType.ANONYMOUS -> null
            }
            // An absolute request URL is used on its own. Otherwise it is appended to the base
            // URL, so base "B" and URL "/x" give "B/x".
            val baseUrl = click.getConfig().getBaseUrl().takeUnless { params.isAbsoluteUrl() } ?: ""
            val fullUrl = baseUrl + params.getUrl()

            // Builds a User-Agent such as "App/1.2 (Pixel; Android 14)".
            val userAgent = buildString {
                append(click.getConfig().getAppName())
                append("/")
                append(click.getConfig().getAppVersion())
                append(" (")
                append(click.getConfig().getDeviceModel())
                append("; Android ")
                append(click.getConfig().getOsVersion())
                append(")")
            }

            // Request headers are added last, so a request header with the same key overrides a
            // computed one.
            val combinedHeaders = HeaderUtils.withoutNullValues(mapOf(
                HttpHeaders.Authorization to token?.let { "Bearer $it" },
                HttpHeaders.UserAgent to userAgent,
                "X-Api-Key" to apiKey
            )) + params.getHeaders()

            click.getHttpClient().request {
                url(fullUrl)
                this.method = params.getMethod()
                headers {
                    clear()
                    combinedHeaders.forEach { (key, value) ->
                        append(key, value)
                    }
                }

                // JSON is the content type unless at least one form parameter exists.
                if (params.getFormParameters().isEmpty()) contentType(ContentType.Application.Json)
                else contentType(ContentType.Application.FormUrlEncoded)

                params.getQueryParameters().forEach { parameter(it.first, it.second) }

                // An explicit body takes precedence; form parameters are encoded only when there
                // is no body, and pairs with a null value are skipped.
                params.getBody()?.let {
                    setBody(it)
                } ?: run {
                    if (params.getFormParameters().isNotEmpty()) {
                        setBody(FormDataContent(Parameters.build {
                            params.getFormParameters().forEach { pair ->
                                pair.second?.let { append(pair.first, it) }
                            }
                        }))
                    }
                }
            }
        }.getOrElse { e ->
            // The client handles the failure first, then the mapped error is thrown
            throw click.mapError(click.handleError(e), params.isSilent())
        }

        // Decoding happens outside runCatching, so decoding failures are not passed through
        // mapError.
        return ApiResponse(response.headers, response.body<OnboardingMetadataDTO>())
    }
}
