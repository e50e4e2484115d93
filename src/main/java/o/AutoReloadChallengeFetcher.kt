/*
 * Sends one HTTP call described by a ChallengeRequest through the repository's client and decodes
 * the reply as AutoReloadChallengePossibilityDTO. The API key, token, base URL and device fields
 * all come from repository.config(). They are turned into headers, the URL, query parameters and a
 * body. Any failure while building or sending passes through repository.mapError and then
 * wrapError before being thrown.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AutoReloadChallengePossibilityDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

internal class AutoReloadChallengeFetcher(
    private val repository: ChallengeRepository,
    private val request: ChallengeRequest,
) {
    suspend fun fetch(): Outcome<AutoReloadChallengePossibilityDTO> {
        val response = runCatching {
            val clientApiKey = repository.config().tokenStore().apiKey()
            // The token source depends on the auth mode, and NONE gives null, so no Authorization
            // header is sent.
            val token = when (request.authMode()) {
                AuthMode.STORED -> repository.config().tokenStore().storedToken()
                AuthMode.USER -> repository.config().remoteTokens().fetchToken(TokenSource.TokenRequest(TokenType.USER, request.url()))
                AuthMode.USER_OR_APP -> repository.config().remoteTokens().fetchToken(TokenSource.TokenRequest(TokenType.USER_OR_APP, request.url()))
                AuthMode.NONE -> null
            }

            // A relative request URL is joined directly onto baseUrl with no separator added,
            // while an absolute one is used as is because the host becomes an empty string.
            val host = if (request.isAbsolute()) {
                null
            } else {
                repository.config().baseUrl()
            }.orEmpty()
            val url = "$host${request.url()}"

            // Entries from request.headers() come after the built ones, so a header with the same
            // name there replaces the built value.
            val combinedHeaders = mapOf(
                HttpHeaders.Authorization to token?.let { "Bearer $token" },
                HttpHeaders.UserAgent to "${repository.config().appName()}/${repository.config().appVersion()} (${repository.config().deviceModel()}; Android ${repository.config().osVersion()})",
                "X-Api-Key" to clientApiKey,
            ).withoutNullValues().plus(request.headers())

            repository.client().request(url) {
                method = request.method()
                headers(HeaderCopier(combinedHeaders))

                // JSON by default, URL-encoded form when form parameters are sent
                contentType(if (request.formParams().isEmpty()) ContentType.Application.Json else ContentType.Application.FormUrlEncoded)

                request.queryParams().forEach {
                    parameter(it.first, it.second)
                }
                when {
                    // A non-null body wins, so form parameters are then ignored for the body even
                    // though they still choose the content type.
                    request.body() != null -> setBody(request.body())
                    else -> if (request.formParams().isNotEmpty()) {
                        // build form body only when the body is empty and formParams exists, otherwise, it will overwrite the body
                        setBody(FormDataContent(Parameters.build {
                            request.formParams().forEach {
                                // Form parameters with a null value are skipped rather than sent
                                // empty.
                                append(it.first, it.second?: return@forEach)
                            }
                        }))
                    }
                }
            }
        }.getOrElse {
            // the failure is first mapped by the repository, then wrapped and rethrown
            throw repository.wrapError(repository.mapError(it), request.errorContext())
        }

        // The body is decoded outside runCatching, so a decoding failure is thrown without going
        // through mapError or wrapError.
        return Outcome(
            headers = response.headers,
            body = response.body<AutoReloadChallengePossibilityDTO>()
        )
    }
}
