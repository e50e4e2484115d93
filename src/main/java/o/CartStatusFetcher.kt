/*
 * Sends one HTTP request, described by a RequestSpec, through the Session's client and returns the
 * response headers together with the body read as a CartStatusDTO. Inside fetch, the spec's auth
 * mode picks the token source, the URL is built from the base URL and the spec's path, and default
 * headers are combined with the spec's own. A form or JSON body is then chosen. Any exception
 * thrown while building or sending the request is passed through the Session's mapError and
 * toAppError and rethrown.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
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

@Suppress("NestedBlockDepth")
internal class CartStatusFetcher(
    private val errorReporter: Session,
    private val queryParams: RequestSpec,
) {
    suspend fun fetch(): EventNode<CartStatusDTO> {
        return runCatching {
            val secretKey = errorReporter.config().tokenType().getToken()
            // USER and USER_OR_APP ask the active screen's token provider for a token scoped to
            // this request's URL. APP reads the secret from config. NONE yields null, so no
            // Authorization header is sent.
            val tokenSource = when (queryParams.getAuthMode()) {
                AuthMode.USER -> errorReporter.config().getActiveScreen()
                    .fetchToken(TokenProvider.Request(TokenScope.USER, queryParams.getUrl()))
                AuthMode.USER_OR_APP -> errorReporter.config().getActiveScreen()
                    .fetchToken(TokenProvider.Request(TokenScope.USER_OR_APP, queryParams.getUrl()))
                AuthMode.APP -> errorReporter.config().tokenType().readSecret()
                AuthMode.NONE -> null
            }

            // Absolute URLs are used as they are, without the configured base URL
            val initialUrl = errorReporter.config().getBaseUrl().takeIf { !queryParams.isAbsoluteUrl() }
            val root = StringBuilder()
                .append(initialUrl ?: "")
                .append(queryParams.getUrl())
                .toString()
            // Authorization is null when there is no token, and the map goes through
            // filterNotNullValues. The spec's own headers are added afterwards with +.
            val headersMap = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to if (tokenSource == null) {
                        null
                    } else {
                        "Bearer $tokenSource"
                    },
                    HttpHeaders.UserAgent to "${errorReporter.config().readVersion()}/${errorReporter.config().readBuild()} " +
                        "(${errorReporter.config().getDeviceName()}; " +
                        "Android ${errorReporter.config().getOsVersion()})",
                    "X-Api-Key" to secretKey,
                ),
            ) + queryParams.getHeaders()

            errorReporter.getClient().request {
                url(root)
                method = queryParams.getMethod()
                headers {
                    headersMap.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                // The content type depends only on whether form params exist, even when an
                // explicit body is also set.
                if (queryParams.getParams().isNotEmpty()) {
                    contentType(ContentType.Application.FormUrlEncoded)
                } else {
                    contentType(ContentType.Application.Json)
                }
                queryParams.getQueryParams().forEach { (key, value) ->
                    parameter(key, value)
                }
                when {
                    // An explicit body wins over form params, and when there is neither, no body
                    // is set.
                    queryParams.getBody() != null -> setBody(queryParams.getBody())
                    queryParams.getParams().isNotEmpty() -> setBody(
                        FormDataContent(
                            Parameters.build {
                                // Params with null values are left out of the form.
                                queryParams.getParams().forEach { (key, value) ->
                                    if (value != null) {
                                        append(key, value)
                                    }
                                }
                            },
                        ),
                    )
                }
            }
        }.fold(
            onSuccess = { response ->
                val headers = response.headers
                val body: CartStatusDTO = response.body()
                EventNode(headers = headers, responseResult = body)
            },
            onFailure = { error ->
                throw errorReporter.toAppError(errorReporter.mapError(error), queryParams.getErrorInfo())
            },
        )
    }
}
