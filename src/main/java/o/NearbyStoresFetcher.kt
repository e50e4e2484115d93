/*
 * Sends one HTTP call described by a nearby-stores request and returns the response headers with
 * the body decoded as PaginatedNearbyStoresDTO. The request supplies the URL, method, auth mode,
 * headers, parameters, body, form fields and error context. The repository supplies the client,
 * the settings, the credentials and the token provider. Any failure while building or sending the
 * call is mapped and wrapped by the repository and then rethrown.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaginatedNearbyStoresDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

class NearbyStoresFetcher (
    private val repository: NearbyStoresRepository,
    private val request: NearbyStoresRequest,
) {

    suspend fun fetch(): NearbyStoresResult<PaginatedNearbyStoresDTO> {
        val response = runCatching {
            val apiKey = repository.config().credentials().apiKey()
            // Bearer token depends on the request's auth mode
            val tokenType = when (request.authMode()) {
                // USER and USER_OR_APP ask the token provider with that scope and the request URL,
                // APP uses the stored app token, and NONE leaves the token null, so no
                // Authorization header is sent.
                Location.USER -> repository.config().tokenProvider()
                    .token(TokenProvider.Request(TokenScope.USER, request.url()))
                Location.USER_OR_APP -> repository.config().tokenProvider()
                    .token(TokenProvider.Request(TokenScope.USER_OR_APP, request.url()))
                Location.APP -> repository.config().credentials().appToken()
                Location.NONE -> null
            }

            // An absolute request URL is used as is; otherwise it is appended to the base, so base
            // "B" and path "/stores" give "B/stores".
            val baseUrl = repository.config().baseUrl().takeUnless { request.isAbsoluteUrl() }
            val url = (baseUrl ?: "") + request.url()

            val additionalHeaders = mapOf<String, String?>(
                HttpHeaders.Authorization to tokenType?.let { "Bearer $it" },
                HttpHeaders.UserAgent to ("${repository.config().appName()}/${repository.config().appVersion()} (${repository.config().deviceModel()}; Android ${repository.config().osVersion()})"),
                "X-Api-Key" to apiKey,
            )

            // Nulls are dropped first, so a missing token adds no header; request headers come
            // second in the map sum, so one with the same name replaces the computed value.
            val headers = withoutNullValues(additionalHeaders) + request.headers()

            val client = repository.client()

            client.request {
                url(url)
                method = request.method()
                headers {
                    headers.forEach { (name, value) -> value?.let { append(name, it) } }
                }
                // Any form entry selects form-encoding; otherwise JSON is declared, even when no
                // body is sent.
                contentType(
                    if (request.form().isEmpty())
                        ContentType.Application.Json
                    else
                        ContentType.Application.FormUrlEncoded
                )
                request.parameters().forEach { (name, value) -> parameter(name, value) }
                val body = request.body()
                if (body != null) {
                    // OutgoingContent is sent as it is with no body type; any other object is
                    // tagged with the type info of Any for the client to serialize.
                    when (body) {
                        is OutgoingContent -> {
                            this.body = body
                            this.bodyType = null
                        }
                        else -> {
                            this.body = body
                            this.bodyType = typeInfo<Any>()
                        }
                    }
                } else if (request.form().isNotEmpty()) {
                    val arguments = ParametersBuilder()
                    request.form().forEach { (name, value) ->
                        value?.let { arguments.append(name, it) }
                    }
                    this.body = FormDataContent(arguments.build())
                    this.bodyType = null
                }
            }
        }.getOrElse { throwable ->
            throw repository.wrapError(repository.mapError(throwable), request.errorContext())
        }
        // The body is decoded outside the error handling above, so a decoding failure is not
        // wrapped by the repository.
        return NearbyStoresResult(
            response.headers,
            response.body<PaginatedNearbyStoresDTO>()
        )
    }

}
