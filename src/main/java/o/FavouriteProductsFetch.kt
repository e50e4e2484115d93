/*
 * Sends one HTTP call through the owner's client and decodes the reply as a
 * FavouriteProductsContainerDTO. The owner's config supplies credentials, the token provider, the
 * base URL and user-agent details. The request supplies path, method, headers, query, body and
 * auth mode. Failures before a response arrives are resolved and wrapped by the owner, then
 * rethrown.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductsContainerDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType

class FavouriteProductsFetch(owner: Owner, request: Request) {
    private val owner = owner
    private val request = request

    suspend fun fetch(): Result<FavouriteProductsContainerDTO> {
        val outcome = runCatching {
            val apiKey = owner.config().credentials().apiKey()
            // The request's auth mode decides where the bearer token comes from, if any
            val token = when (request.authMode()) {
                AuthMode.USER -> owner.config().tokenProvider()
                    .token(TokenProvider.TokenRequest(TokenScope.USER, request.path()))
                AuthMode.USER_OR_APP -> owner.config().tokenProvider()
                    .token(TokenProvider.TokenRequest(TokenScope.USER_OR_APP, request.path()))
                AuthMode.APP -> owner.config().credentials().appToken()
                AuthMode.NONE -> null
            }

            // Absolute request paths are used without the configured base URL
            var baseUrl: String? = owner.config().baseUrl()
            if (request.isAbsoluteUrl()) {
                baseUrl = null
            }
            // When the path is absolute, the URL is the path unchanged; otherwise the path is
            // appended directly to the base URL.
            val url = (baseUrl ?: "") + request.path()
            // Null values are dropped first, so with AuthMode.NONE no Authorization header is
            // sent. Headers from the request are added last and replace same-named defaults.
            val headerMap =
                filterNullValues(
                    mapOf(
                        HttpHeaders.Authorization to token?.let { "Bearer $it" },
                        HttpHeaders.UserAgent to "${owner.config().appName()}/${owner.config().appVersion()} " +
                            "(${owner.config().deviceModel()}; Android ${owner.config().osVersion()})",
                        "X-Api-Key" to apiKey
                    )
                ) + request.headers()

            owner.client().request(url) {
                method = request.method()
                headers { headerMap.forEach { (name, value) -> set(name, value) } }

                // Form encoding is declared whenever params exist, even if an explicit body is
                // sent below.
                if (request.params().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }

                request.query().forEach { parameter(it.first, it.second) }

                // An explicit body wins over params; params become form data only when getBody()
                // returns null.
                val p = request.getBody()
                if (p != null) {
                    setBody(p)
                } else if (request.params().isNotEmpty()) {
                    val parameters = ParametersBuilder().apply {
                        // Params whose value is null are left out of the form.
                        request.params().forEach { v ->
                            v.second?.let {
                                append(v.first, it)
                            }
                        }
                    }.build()
                    setBody(FormDataContent(parameters))
                }
            }
        }

        val response = outcome.getOrElse {
            throw owner.wrapError(owner.resolveError(it), request.errorContext())
        }

        // Decoding happens outside runCatching, so a decode failure propagates without the owner's
        // wrapping.
        return Result(
            response.headers,
            response.body<FavouriteProductsContainerDTO>()
        )
    }
}
