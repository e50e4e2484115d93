/*
 * Sends one HTTP request described by a RequestParams and returns the response headers with the
 * body decoded as OrderPreferencesDTO. The auth mode picks the bearer token, the headers combine
 * values from the client config with any extra headers, and the body is either the given body or
 * URL-encoded form fields. Any failure while building or sending the request goes through
 * click.handleError and then click.wrapError, and the result is thrown.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

class PreferencesFetcher(
    private val click: ApiClient,
    private val params: RequestParams,
) {
    suspend fun fetch(): ApiResponse<OrderPreferencesDTO> {
        val response: HttpResponse = runCatching {
            val apiKey = click.config.credentials.apiKey

            // USER and USER_OR_APP ask the token provider for a token, passing the request URL.
            // APP uses the stored app token. NONE gives null, so no Authorization header is sent.
            val bearerToken = when (params.authMode) {
                AuthMode.USER -> click.config
                    .tokenProvider
                    .getToken(
                        TokenProvider.TokenRequest(TokenScope.USER, params.url)
                    )

                AuthMode.USER_OR_APP -> click.config
                    .tokenProvider
                    .getToken(
                        TokenProvider.TokenRequest(TokenScope.USER_OR_APP, params.url)
                    )

                AuthMode.APP -> click.config
                    .credentials
                    .appToken

                AuthMode.NONE -> null
            }

            val url = click.config.baseUrl
            // When the flag is set, the request URL is used as given, without the base URL
            val baseUrl = (if (params.compressed) null else url) ?: ""
            val fullUrl = "$baseUrl${params.url}"
            val authHeader = if (bearerToken == null) null else "Bearer $bearerToken"
            val userAgent =
                "${click.config.appName}/${click.config.appVersion} (" +
                    "${click.config.deviceModel}; " +
                    "Android ${click.config.osVersion})"
            val apiKeyPair = "X-Api-Key" to apiKey

            // Extra headers are added last, so if a key repeats, the extra header's value replaces
            // the one built here.
            val combinedHeaders =
                filterNotNullValues(
                    mapOf(
                        HttpHeaders.Authorization to authHeader,
                        HttpHeaders.UserAgent to userAgent,
                        apiKeyPair,
                    )
                ) +
                    params.extraHeaders

            click.httpClient.request(fullUrl) {
                method = params.method
                headers {
                    // Clearing the headers first means only the combined set is sent, and any
                    // headers set earlier in the builder are dropped.
                    clear()
                    combinedHeaders.forEach { (key, value) -> append(key, value) }
                }

                // The content type depends only on whether there are fields. If both fields and a
                // body are given, the body is sent labelled as form-encoded.
                contentType(
                    if (params.fields.isNotEmpty()) {
                        ContentType.Application.FormUrlEncoded
                    } else {
                        ContentType.Application.Json
                    }
                )

                params.queryParams.forEach { (key, value) ->
                    parameter(key, value)
                }

                // A given body takes precedence over fields. With no body and no fields, no body
                // is set.
                if (params.body == null) {
                    if (params.fields.isNotEmpty()) {
                        setBody(FormDataContent(
                            Parameters.build {
                                // Null-valued fields are skipped. For example, fields {a=1,
                                // b=null} produce a form body of just a=1.
                                params.fields.forEach { (key, value) ->
                                    if (value != null) {
                                        append(key, value)
                                    }
                                }
                            }
                        ))
                    }
                } else {
                    setBody(params.body)
                }
            }
        }.getOrElse { ex ->
            throw click.wrapError(click.handleError(ex), params.errorContext)
        }
        // Decoding the body happens outside runCatching, so a decoding error is not passed through
        // wrapError.
        return ApiResponse(response.headers, response.body())
    }
}
