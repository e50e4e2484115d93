/*
 * Fetches a card balance over the Ktor client. It picks a bearer token by auth mode, builds the
 * URL and headers from the client config and session, and sends the request with query parameters
 * and a raw or form body. It returns the decoded DTO together with the response headers. Failures
 * while preparing or executing the request go through the client's error mapping, but decoding the
 * body happens outside that block.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType

class CardBalanceFetcher(
    private val apiClient: ApiClient,
    private val request: BalanceRequest
) {

    suspend fun fetch(): ApiResult<CardBalanceDTO> {
        val response = try {
            val cfg = apiClient.config
            val session = cfg.session
            val apiKey = session.tokenType

            // choose the Bearer token according to the AuthMode
            val bearerToken: String? = when (request.authMode) {
                AuthMode.USER ->
                    cfg.tokenProvider.fetchToken(TokenRequest(TokenScope.USER, request.url))

                AuthMode.USER_OR_APP ->
                    cfg.tokenProvider.fetchToken(TokenRequest(TokenScope.USER_OR_APP, request.url))

                // APP reuses the session's access token directly, without calling the token
                // provider.
                AuthMode.APP ->
                    session.accessToken

                AuthMode.NONE ->
                    null
            }

            // Public requests are sent to request.url as given; otherwise the URL is prefixed with
            // baseUrl, and a null baseUrl leaves it as the bare path, e.g. "/cards".
            val fullUrl = if (request.isPublic()) {
                request.url
            } else {
                "${cfg.baseUrl ?: ""}${request.url}"
            }
            val defaultUa = "${cfg.appName}/${cfg.appVersion} (${cfg.deviceId}; Android ${cfg.osVersion})"
            // headers without a value are dropped before the request's own headers are added
            val allHeaders = withoutNullValues(
                mapOf(
                    HttpHeaders.Authorization to bearerToken?.let { "Bearer $it" },
                    HttpHeaders.UserAgent     to defaultUa,
                    "X-Api-Key"               to apiKey
                )
            ) + request.extraHeaders
            apiClient.httpClient.prepareRequest {
                url(fullUrl)
                method = request.method
                headers {
                    // The builder's headers are emptied first, so only allHeaders are appended;
                    // since extraHeaders were merged with map plus, an extra header with the same
                    // name replaces the default.
                    clear()
                    allHeaders.forEach { (k, v) -> append(k, v) }
                }
                // Form encoding is chosen from formFields alone, whether or not body is set.
                contentType(
                    if (request.formFields.isNotEmpty()) {
                        ContentType.Application.FormUrlEncoded
                    } else {
                        ContentType.Application.Json
                    }
                )

                request.query.forEach { (k, v) -> parameter(k, v) }

                when {request.body != null -> {
                    setBody(request.body)
                }
                request.formFields.isNotEmpty() -> {
                    val params = ParametersBuilder().apply {
                        // Form fields with null values are skipped.
                        request.formFields.forEach { (k, v) -> if (v != null) append(k, v) }
                    }.build()
                    setBody(FormDataContent(params))
                }

                }

            }.execute()
        } catch (t: Throwable) {
            // Every Throwable, including coroutine cancellation, is mapped and then thrown as
            // whatever handleError returns.
            throw apiClient.handleError(apiClient.mapError(t), request.errorContext)
        }

        val headers = response.headers
        // Decoding errors here propagate unmapped.
        val body = response.call.body<CardBalanceDTO>()

        return ApiResult(
            headers = headers,
            body = body
        )
    }
}
