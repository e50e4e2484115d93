/*
 * Sends one HTTP request described by RequestParams and decodes the reply as AutoReloadProfileDTO.
 * It chooses a token by auth type, builds the URL and a merged header map, and passes the map to
 * HeaderFiller, which replaces the builder's headers. Failures while sending are mapped and
 * rethrown.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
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

suspend fun ApiClient.fetchAutoReloadProfile(params: RequestParams): ApiResponse<AutoReloadProfileDTO> {
    val response = runCatching {
        val apiKey = config.credentials.apiKey
        // USER and USER_OR_APP ask the token provider with the path, APP uses the stored app
        // token, and NONE sends no Authorization header.
        val token: String? = when (params.authType) {
            AuthType.USER -> config.tokenProvider.getToken(
                TokenProvider.Request(TokenType.USER, params.path)
            )
            AuthType.USER_OR_APP -> config.tokenProvider.getToken(
                TokenProvider.Request(TokenType.USER_OR_APP, params.path)
            )
            AuthType.APP -> config.credentials.appToken
            AuthType.NONE -> null
        }
        // The base URL is left out when the path is already a full URL.
        val baseUrl = config.baseUrl.takeUnless { params.isAbsoluteUrl }
        val requestUrl = "${baseUrl ?: ""}${params.path}"
        // Null entries are dropped, so a missing token omits Authorization; params.headers is
        // added last, so its keys override these defaults.
        val combinedHeaders = MapUtils.dropNullValues(
            mapOf(
                HttpHeaders.Authorization to (if (token != null) "Bearer $token" else null),
                HttpHeaders.UserAgent to "${config.appName}/${config.appVersion} (${config.deviceModel}; Android ${config.osVersion})",
                "X-Api-Key" to apiKey,
            )
        ) + params.headers
        httpClient.request {
            url(requestUrl)
            method = params.method
            headers(HeaderFiller(combinedHeaders))
            // Form encoding is chosen whenever form parameters exist, even if an explicit body is
            // also set.
            if (params.formParameters.isNotEmpty()) {
                contentType(ContentType.Application.FormUrlEncoded)
            } else {
                contentType(ContentType.Application.Json)
            }
            for (pair in params.queryParameters) {
                parameter(pair.first, pair.second)
            }
            val body = params.body
            // An explicit body takes precedence over form parameters; with neither, no body is
            // set.
            if (body == null) {
                if (params.formParameters.isNotEmpty()) {
                    setBody(FormDataContent(Parameters.build {
                        for (pair in params.formParameters) {
                            // Form pairs with a null value are skipped rather than sent empty.
                            if (pair.second == null) continue
                            append(pair.first, pair.second!!)
                        }
                    }))
                }
            } else {
                setBody(body)
            }
        }
    }.getOrElse { error ->
        throw toApiException(resolveError(error), params.errorContext)
    }
    val headers = response.headers
    // Decoding runs outside runCatching, so a body parse failure propagates without the error
    // mapping.
    return ApiResponse(headers, response.body<AutoReloadProfileDTO>())
}
