/*
 * Performs one authenticated HTTP request and returns the response headers with the body decoded
 * as a ProfileDTO. The request parameters decide where auth comes from, the URL, the method,
 * headers, query and body, while the client supplies the token store and HTTP client. Errors
 * thrown while the request is built or executed are resolved and wrapped by the client, then
 * rethrown.
 */
package o

import com.jaldara.emea.account_kmm.models.ProfileDTO
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

class ProfileFetcher(
    private val click: ApiClient,
    private val change: RequestParams
) {

    suspend fun fetchProfile(): ProfileResult<ProfileDTO> {
        return runCatching {
            val tokenStorage = click.tokenStore()
            val apiKey = tokenStorage.credentials().apiKey()
            // USER and USER_OR_APP ask the token provider for a token scoped to the request path,
            // APP uses the stored app token, and NONE yields null, which later removes the
            // Authorization header.
            val authToken = when (change.authLocation()) {
                AuthLocation.USER -> tokenStorage.tokenProvider()
                    .token(TokenProvider.Request(TokenScope.USER, change.path()))
                AuthLocation.USER_OR_APP -> tokenStorage.tokenProvider()
                    .token(TokenProvider.Request(TokenScope.USER_OR_APP, change.path()))
                AuthLocation.APP -> tokenStorage.credentials().appToken()
                AuthLocation.NONE -> null
            }

            // Build URL
            val path = change.path()
            // When hasQuery() is true no base URL is prepended and the path alone forms the URL;
            // otherwise base "B" and path "/me" give "B/me".
            val baseUrl = if (change.hasQuery()) null else tokenStorage.baseUrl()
            val url = "${baseUrl ?: ""}$path"

            // Build headers
            val defaultHeaders = MapUtils.filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to authToken?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${tokenStorage.appName()}/${tokenStorage.appVersion()} (${tokenStorage.device()}; Android ${tokenStorage.osVersion()})",
                    "X-Api-Key" to apiKey
                )
            )

            // Map addition lets right-hand keys win, so an extra header with a default's name
            // replaces that default.
            val combinedHeaders = defaultHeaders + change.extraHeaders()

            // Build HTTP client request
            val httpClient = click.httpClient()
            val request = HttpRequestBuilder().apply {
                url(url)
                method = change.method()
                headers(HeaderCopier(combinedHeaders))

                // The form content type is chosen whenever form fields exist, even if an explicit
                // body is also set below.
                val isFormData = change.formFields().isNotEmpty()
                if (isFormData) {
                    contentType(ContentType.Application.FormUrlEncoded)
                } else {
                    contentType(ContentType.Application.Json)
                }

                change.queryParams().forEach { (key, value) ->
                    parameter(key, value)
                }

                val body = change.body()
                // An explicit body takes precedence and form fields are then not sent; form fields
                // with null values are skipped.
                if (body != null) {
                    setBody(body)
                } else if (change.formFields().isNotEmpty()) {
                    val params = Parameters.build {
                        change.formFields().forEach { (key, value) ->
                            value?.let { append(key, it) }
                        }
                    }
                    setBody(FormDataContent(params))
                }
            }

            // This runs inside runCatching, so its errors reach onFailure, but decoding in
            // onSuccess runs outside it and its errors propagate unwrapped.
            HttpStatement(request, httpClient).execute()
        }.fold(
            onSuccess = { response ->
                ProfileResult(
                    response.headers,
                    response.body<ProfileDTO>()
                )
            },
            // Failures are resolved by the client and rethrown with the request's error context
            onFailure = { error ->
                throw click.wrapError(click.resolveError(error), change.errorContext())
            }
        )
    }
}
