/*
 * Sends one HTTP request described by RequestParams and decodes the reply as PricingDTO, returned
 * together with the response headers. It picks an access token by auth mode, builds the URL and a
 * header map from settings, then prepares and executes the call on the client from httpClient().
 * Failures during setup or execution are reported and rethrown through handleError, with retry
 * eligibility taken from the params.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.PricingDTO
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

internal suspend inline fun ApiRepository.fetchPricing(
    params: RequestParams,
): ApiResponse<PricingDTO> {
    val response = try {
        val settings = settings()
        val apiKey = settings.credentials().apiKey()
        // USER and USER_OR_APP ask the token provider with their scope and the request URL, STATIC
        // uses the stored token, and NONE gives null so no Bearer value is built.
        val accessToken = when (params.authMode) {
            AuthMode.USER -> settings.tokenProvider()
                .getToken(TokenProvider.Request(TokenScope.USER, params.url))
            AuthMode.USER_OR_APP -> settings.tokenProvider()
                .getToken(TokenProvider.Request(TokenScope.USER_OR_APP, params.url))
            AuthMode.STATIC -> settings.credentials().staticToken()
            AuthMode.NONE -> null
        }

        // Absolute URLs are used as given; relative ones are prefixed with the configured host.
        val baseUrl = if (params.isAbsoluteUrl()) {
            ""
        } else {
            settings.baseHost()
        }

        val url = baseUrl + params.url

        // params.headers is added after cleanHeaders, so on a duplicate key the caller's value
        // replaces the default.
        val customHeaders = mapOf(
            HttpHeaders.Authorization to accessToken?.let { "Bearer $it" },
            HttpHeaders.UserAgent to "${settings.appName()}/${settings.appVersion()} " +
                "(${settings.deviceModel()}; Android ${settings.osVersion()})",
            "X-Api-Key" to apiKey,
        ).cleanHeaders() + params.headers

        val client = httpClient()

        val statement = client.prepareRequest {
            url(url)
            method = params.method
            headers {
                // The builder is emptied first, so the request starts from customHeaders alone.
                clear()
                customHeaders.forEach { (key, value) ->
                    append(key, value)
                }
            }
            if (params.formParams.isNotEmpty()) {
                contentType(ContentType.Application.FormUrlEncoded)
            } else {
                contentType(ContentType.Application.Json)
            }
            params.queryParams.forEach { (key, value) -> parameter(key, value) }

            // An explicit body wins over form params; with neither, no body is set.
            if (params.body != null) {
                setBody(params.body)
            } else if (params.formParams.isNotEmpty()) {
                val formBody = ParametersBuilder().apply {
                    params.formParams.forEach {
                        // Form pairs whose value is null are skipped.
                        if (it.second != null) append(it.first, it.second!!)
                    }
                }.build()
                setBody(FormDataContent(formBody))
            }
        }
        statement.execute()
    } catch (error: Throwable) {
        throw reportError(error).handleError(params.isRetriable())
    }

    val headers = response.headers
    // Decoding runs outside the try, so its errors bypass handleError.
    val body: PricingDTO = response.body()
    return ApiResponse(headers, body)
}
