/*
 * Sends one HTTP request described by a RequestParams and decodes the reply as a
 * NewAccountRequirementDTO. The client's config supplies the API key, a token picked by the auth
 * mode, the URL prefix and the user agent, while the params supply headers, content type, query
 * and body. The request goes out through the client's shared HttpClient, and any failure while
 * building or sending it becomes the client's own error.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.NewAccountRequirementDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType

class FetchAccountRequirement(
    private val click: ApiClient,
    private val change: RequestParams
) {
    
    suspend operator fun invoke(): ApiResponse<NewAccountRequirementDTO> {
        val response = runCatching {
            val key = click.config().credentials().getUser()
            // The auth mode picks the token source: USER and USER_OR_APP load a token from the
            // token provider with the matching scope and the request path, APP takes the stored
            // app token, and NONE gives null.
            val token = when (change.getAuthMode()) {
                AuthMode.USER -> click.config()
                    .tokenProvider()
                    .load(TokenProvider.Request(TokenScope.USER, change.getUrl()))

                AuthMode.USER_OR_APP -> click.config()
                    .tokenProvider()
                    .load(TokenProvider.Request(TokenScope.USER_OR_APP, change.getUrl()))

                AuthMode.APP -> click.config().credentials()
                    .appToken()

                AuthMode.NONE -> null
            }

            // An absolute URL is used as it is, without the base URL in front
            val prefix = click.config()
                .getUser()
                .takeUnless { change.isAbsoluteUrl() }
                .orEmpty()
            val method = change.method()
            val endpoint = "$prefix${change.getUrl()}"
            // Entries from change.headers() come after the defaults in this map sum, so a caller
            // header with the same name, such as Authorization, replaces the built one.
            val defaultHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to token?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${click.config().appName()}/${click.config().appVersion()} (${click.config().getUrl()}; Android ${click.config().osVersion()})",
                    "X-Api-Key" to key
                )
            ) + change.headers()

            click.httpClient()
                .request {
                    url(endpoint)
                    this.method = method
                    headers {
                        // Caller headers may carry null values and nulls are skipped here, so with
                        // AuthMode.NONE no Authorization header is sent.
                        defaultHeaders.forEach { (key, value) ->
                            if (value != null) {
                                append(key, value)
                            }
                        }
                    }

                    // The content type follows the form parameters even when an explicit body is
                    // set below.
                    if (change.formParameters().isNotEmpty()) {
                        contentType(ContentType.Application.FormUrlEncoded)
                    } else {
                        contentType(ContentType.Application.Json)
                    }

                    change.queryParameters().forEach { (key, any) ->
                        parameter(key, any)
                    }

                    // An explicit body wins and form parameters are encoded only when there is
                    // none; with neither, the request carries no body.
                    change.body()?.let {
                        setBody(it)
                    } ?: run {
                        if (change.formParameters().isNotEmpty()) {
                            val parameters = ParametersBuilder().apply {
                                change.formParameters()
                                    .forEach { (key, value) ->
                                        if (value != null) {
                                            append(key, value)
                                        }
                                    }
                            }

                            setBody(FormDataContent(parameters.build()))
                        }
                    }
                }
        }.getOrElse { e ->
            // Failures are mapped by the client before being rethrown
            throw click.wrapError(click.resolveError(e), change.errorContext())
        }

        // The body is decoded outside runCatching, so a decoding error reaches the caller without
        // being wrapped.
        return ApiResponse(
            response.headers,
            response.body()
        )
    }
}
