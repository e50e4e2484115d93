/*
 * Sends one HTTP request described by a TokenRequest through the repository's client and returns
 * the response headers with the body decoded as a TokenDTO. fetch picks a token by the request's
 * auth mode, builds a header map, and hands it to HeadersCopier, which replaces the builder's
 * headers with it. Any failure while building or sending the request goes through
 * repository.handleError and mapError and is thrown.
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
import io.ktor.http.Parameters
import io.ktor.http.contentType

class TokenFetcher(
    val repository: Repository,
    private val request: TokenRequest
) {
    suspend fun fetch(): ResponseWithHeaders<TokenDTO> {
        val response = runCatching {
            val apiKey: String = repository.config.credentials.clientId
            val accessToken = when (request.authMode) {
                // USER and USER_OR_APP ask the token provider, passing the request path. APP uses
                // the stored app token. NONE leaves the token null, so no Bearer value is built.
                AuthMode.USER -> repository.config.tokenProvider.fetchToken(
                    TokenProvider.Query(SourceType.USER, request.path)
                )
                AuthMode.USER_OR_APP -> repository.config.tokenProvider.fetchToken(
                    TokenProvider.Query(SourceType.USER_OR_APP, request.path)
                )
                AuthMode.APP -> repository.config.credentials.appToken
                AuthMode.NONE -> null
            }
            // Absolute request URLs are used as they are, without the configured base URL
            val endpoint: String = repository.config.baseUrl.takeIf { !request.isAbsoluteUrl } ?: ""
            // On a duplicate key, the value from request.extraHeaders wins, because the right-hand
            // map of + overrides the left.
            val combinedHeaders: Map<String, String> = filterNotNullValues(
                mapOf(
                    "Authorization" to accessToken?.let { "Bearer $it" },
                    "User-Agent" to "${repository.config.appName}/${repository.config.version} (" +
                            "${repository.config.device}; Android ${repository.config.osVersion})",
                    "X-Api-Key" to apiKey
                )
            ) + request.extraHeaders

            repository.client().request {
                url("$endpoint${request.path}")
                method = request.method
                headers(HeadersCopier(combinedHeaders))

                // Form encoding is chosen whenever fields exist, even if a body is also set.
                if (request.fields.isNotEmpty()) {
                    contentType(ContentType.Application.FormUrlEncoded)
                } else {
                    contentType(ContentType.Application.Json)
                }

                for (param in request.queryParameters) {
                    parameter(param.first, param.second)
                }

                // A non-null body takes precedence over fields. Fields whose value is null are
                // skipped.
                if (request.body != null) {
                    setBody(request.body)
                } else if (request.fields.isNotEmpty()) {
                    setBody(FormDataContent(Parameters.build {
                        for (field in request.fields) {
                            if (field.second != null) append(field.first, field.second!!)
                        }
                    }))
                }
            }
        }.getOrElse {
            throw repository.mapError(repository.handleError(it), request.errorContext)
        }

        // Body decoding is outside runCatching, so decoding errors propagate without mapError.
        return ResponseWithHeaders(response.headers, response.body<TokenDTO>())
    }
}
