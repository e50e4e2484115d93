/*
 * Sends one store request through the shared HTTP client and returns the decoded StoreDTO with the
 * response headers. The request's auth mode picks the bearer token from the token provider, from
 * the app token, or none. Fixed headers are merged with the request's own headers and written by
 * HeadersFillLambda, which clears the builder first. A throwable while building or sending is
 * reported and rethrown as an app error, but body decoding runs after that handler.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.StoreDTO
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.request.headers
import io.ktor.client.call.body
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.Parameters
import io.ktor.client.request.forms.FormDataContent

suspend fun StoreApiClient.fetchStore(request: StoreRequest): ApiResponse<StoreDTO> {
    // Failures while building or sending the request are reported and mapped to an app error
    val response = try {
        val cfg = config()

        val apiKey = cfg.apiSettings().getTokenType()

        // PUBLIC leaves the token null, so the Authorization value built below is also null.
        val token = when (request.getAuthMode()) {
            AuthMode.USER_REQUIRED -> cfg.tokenProvider().fetchToken(TokenRequest(TokenScope.USER, request.getUrl()))
            AuthMode.USER_OR_APP -> cfg.tokenProvider().fetchToken(TokenRequest(TokenScope.USER_OR_APP, request.getUrl()))
            AuthMode.APP_ALLOWED -> cfg.apiSettings().appToken()
            AuthMode.PUBLIC -> null
        }

        // A missing base URL also falls back to an empty prefix, so "" + "/stores/1" sends the
        // relative path as given.
        val baseUrl = if (request.skipBaseUrl()) "" else (cfg.baseUrl() ?: "")

        val fullUrl = baseUrl + request.getUrl()

        // Combine common and request-specific headers
        val combinedHeaders = filterNotNullValues(buildMap<String, String?> {
            // extraHeaders is added with Map plus, so a request header with the same key replaces
            // these defaults.
            put(HttpHeaders.Authorization, token?.let { "Bearer $it" })
            put(HttpHeaders.UserAgent, "${cfg.appName()}/${cfg.appVersion()} (${cfg.deviceModel()}; Android ${cfg.osVersion()})")
            put("X-Api-Key", apiKey)
        }) + request.extraHeaders()

        httpClient().request {
            url(fullUrl)
            method = request.method()
            headers { HeadersFillLambda(combinedHeaders).invoke(this) }

            // Form encoding is chosen whenever form fields exist, even if an explicit body wins
            // below.
            contentType(
                if (request.formFields().isNotEmpty()) ContentType.Application.FormUrlEncoded
                else ContentType.Application.Json
            )

            for ((key, value) in request.queryPairs()) {
                parameter(key, value)
            }

            when {
                // An explicit body takes precedence over form fields.
                request.getBody() != null -> {
                    setBody(request.getBody()!!)
                }
                request.formFields().isNotEmpty() -> {
                    // Null-valued form fields are skipped.
                    val formParams = Parameters.build {
                        request.formFields().forEach { (key, value) ->
                            if (value != null) append(key, value)
                        }
                    }
                    setBody(FormDataContent(formParams))
                }
            }
        }
    } catch (t: Throwable) {
        throw toAppError(reportError(t), request.errorContext())
    }

    // Decoding failures here escape the try above, so they are neither reported nor mapped.
    val rawData = response.body<StoreDTO>()

    return ApiResponse(
        headers = response.headers,
        data = rawData
    )
}
