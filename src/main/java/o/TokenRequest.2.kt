/*
 * Sends a token request and decodes the reply as a TokenDTO. The request spec's auth mode picks
 * the bearer value, and the URL and headers are built from the spec and the client config. One
 * call goes out through the configured Ktor client. Any failure while resolving auth or sending is
 * mapped through the client's error mapping and rethrown as a request exception carrying the
 * spec's error context.
 */
package o

import com.jaldara.emea.auth.models.TokenDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.parameters

suspend fun requestToken(
    config: ApiClient,
    pipe: RequestSpec,
): ApiResponse<TokenDTO> {

    val response = runCatching {
        val apiKey = config.config().auth().apiKey
        // USER and USER_OR_APP ask clientSettings for a token scoped to the request URL, APP uses
        // the stored app token, and NONE yields null so no Authorization header is sent.
        val authHeaderValue = when (pipe.authMode) {
            AuthMode.USER -> {
                val clientSettings = config.config().clientSettings()
                clientSettings.send(TokenSource.Request(TokenScope.USER, pipe.url))
            }

            AuthMode.USER_OR_APP -> {
                val clientSettings = config.config().clientSettings()
                clientSettings.send(TokenSource.Request(TokenScope.USER_OR_APP, pipe.url))
            }

            AuthMode.APP -> config.config().auth().appToken

            AuthMode.NONE -> null
        }

        val urlString = buildString {
            // Secure specs use pipe.url as is; otherwise it follows baseUrl, or nothing when
            // baseUrl is null, so "/api" plus "/token" gives "/api/token".
            append(if (pipe.isSecure()) "" else (config.config().baseUrl() ?: ""))
            append(pipe.url)
        }
        // Headers without a value are left out
        val combinedHeaders = mapOf(
            HttpHeaders.Authorization to (authHeaderValue?.let { "Bearer $it" }),
            HttpHeaders.UserAgent to "${config.config().appName()}/${config.config().version()} (${config.config().device()}; Android ${config.config().osVersion()})",
            "X-Api-Key" to apiKey
        ).filterNotNullValues() + pipe.extraHeaders()
        val client = config.httpClient()
        client.request {
            url(urlString)
            method = pipe.method

            headers {
                // Default headers are cleared so only the combined set goes out; spec extra
                // headers were added last, so they replace a built-in header of the same name.
                clear()
                for ((name, value) in combinedHeaders) {
                    append(name, value)
                }
            }

            when {
                // Form params alone decide this, even when an explicit body wins below.
                pipe.formParams().isNotEmpty() -> contentType(ContentType.Application.FormUrlEncoded)
                else -> contentType(ContentType.Application.Json)
            }

            pipe.queryParams().forEach { (name, value) ->
                parameter(name, value)
            }

            when {
                // An explicit body takes precedence over form params, and form entries with null
                // values are dropped.
                pipe.body != null -> setBody(pipe.body)

                pipe.formParams().isNotEmpty() -> {
                    val params = parameters {
                        pipe.formParams().forEach { (k, v) -> v?.let { value -> append(k, value) } }
                    }
                    setBody(FormDataContent(params))
                }
            }
        }
    }.getOrElse { t -> throw config.toRequestException(config.mapError(t), pipe.errorContext()) }

    // Decoding runs outside runCatching, so a decode failure propagates without the error mapping.
    return ApiResponse(response.headers, response.body<TokenDTO>())
}
