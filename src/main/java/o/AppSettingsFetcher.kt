/*
 * Sends one HTTP request for app settings and returns the decoded AppSettingsContainerDTO together
 * with the response headers. fetch picks a token by the request's auth type, builds the URL and
 * the default headers, merges in the request's own headers, and executes the request on the
 * client's HTTP client. Any failure while building or executing the request is rethrown as the
 * client's own exception, carrying the request's error context.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsContainerDTO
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

internal class AppSettingsFetcher(
    private val client: ApiClient,
    private val request: ApiRequest
) {
    suspend fun fetch(): ApiResponse<AppSettingsContainerDTO> {
        val responseResult = runCatching {
            val apiKey = client.config().credentials().apiKey()

            // USER and USER_OR_APP ask the token provider, passing a scope and the request path,
            // while ACCESS_TOKEN reuses the stored credential; NONE leaves the Authorization value
            // null.
            val token = when (request.authType()) {
                AuthType.USER_TOKEN -> client.config().tokenProvider()
                    .getToken(TokenProvider.TokenRequest(TokenScope.USER, request.path()))
                AuthType.USER_OR_APP_TOKEN -> client.config().tokenProvider()
                    .getToken(TokenProvider.TokenRequest(TokenScope.USER_OR_APP, request.path()))
                AuthType.ACCESS_TOKEN -> client.config().credentials().accessToken()
                AuthType.NONE -> null
            }

            // An absolute request path is used without the configured base URL
            val baseUrl = client.config().baseUrl().takeUnless { request.isAbsoluteUrl() }.orEmpty()
            // The two parts are joined with no separator added, so the needed slash must come from
            // the base URL or the path.
            val requestUrl = "$baseUrl${request.path()}"

            // Request-specific headers override the default ones
            val combinedHeaders = MapUtils.filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to token?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${client.config().appName()}/${client.config().appVersion()} (${client.config().deviceModel()}; Android ${client.config().osVersion()})",
                    "X-Api-Key" to apiKey
                )
            ) + request.headers()

            val httpClient = client.httpClient()

            val httpStatement = HttpRequestBuilder().apply {
                url(requestUrl)
                method = request.method()
                // The applier clears the builder before appending, so it must run before
                // contentType, which would otherwise be wiped.
                headers(CombinedHeadersApplier(combinedHeaders))
                // The content type follows only whether form parameters exist, even when an
                // explicit body is set.
                if (request.formParameters().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }
                request.queryParameters().forEach {
                    parameter(it.first, it.second)
                }

                val body = request.body()
                // An explicit body wins over form parameters, and form entries with null values
                // are skipped.
                if (body != null) {
                    setBody(body)
                } else if (request.formParameters().isNotEmpty()) {
                    val formData = Parameters.build {
                        request.formParameters().forEach {
                            if (it.second != null) {
                                append(it.first, it.second!!)
                            }
                        }
                    }

                    setBody(FormDataContent(formData))
                }
            }.let { HttpStatement(it, httpClient) }

            httpStatement.execute()
        }

        val error = responseResult.exceptionOrNull()
        if (error != null) {
            throw client.toException(client.handleError(error), request.errorContext())
        }

        val httpResponse = responseResult.getOrThrow()
        // Decoding runs outside runCatching, so its errors propagate without the client's
        // wrapping.
        val dtoResponse = httpResponse.body<AppSettingsContainerDTO>()

        return ApiResponse(httpResponse.headers, dtoResponse)
    }
}
