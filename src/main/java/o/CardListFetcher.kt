/*
 * Fetches a list of card records over HTTP and returns the response headers together with the
 * decoded body as an ApiResponse. The request URL, bearer token, headers, query parameters and
 * body all come from the RequestParams, with service-wide defaults from ApiService. Merged headers
 * are handed to HeaderCopier, which clears the builder before appending them. Any failure up to
 * and including execution is reported, then rethrown through the service's error handler with the
 * request's retry policy.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.CardDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType

internal class CardListFetcher(
    private val api: ApiService,
    private val params: RequestParams
) {
    suspend fun fetch(): ApiResponse<List<CardDTO>> {
        val response =
            try {
                val apiKey = api.service.session.apiKey
                val token: String? =
                    when (params.useToken) {
                        UseToken.TOKEN_USER_ONLY -> getUserOnlyToken()
                        UseToken.TOKEN_USER_OR_APP -> getUserOrAppToken()
                        UseToken.TOKEN_NONE -> getNoToken()
                        // With tokens disabled the Authorization value is null, so no Bearer
                        // string is built.
                        UseToken.TOKEN_DISABLED -> null
                    }
                // When skipsBaseUrl is set, takeIf yields null and orEmpty turns it into "", so
                // base "a/" with url "cards" gives "a/cards" normally but just "cards" when
                // skipped.
                val baseUrl = api.service.baseUrl.takeIf { !params.skipsBaseUrl }.orEmpty()

                val fullUrl = baseUrl + params.url
                val defaultHeaders =
                    mapOf(
                        HttpHeaders.Authorization to token?.let {
                            "Bearer $it"
                        },
                        HttpHeaders.UserAgent to
                            (
                                "${api.service.appName}/${api.service.version}" +
                                    " (${api.service.device}; " +
                                    "Android ${api.service.osVersion})"
                            ),
                        "X-Api-Key" to apiKey
                    )

                // Entries on the right of map plus win, so a call-specific header replaces a
                // default with the same name.
                val combinedHeaders = defaultHeaders.prepare() + params.headers

                val client: HttpClient = api.client
                client.prepareRequest(fullUrl) {
                    method = params.method
                    headers {
                        // The builder is cleared first, so only the merged headers remain on the
                        // request.
                        HeaderCopier(combinedHeaders).fillHeaders(this)
                    }

                    // Only use | ContentType.Application.Json | if there are no FormUrlEncoded params
                    contentType(
                        if (params.formFields.isNotEmpty()) {
                            ContentType.Application.FormUrlEncoded
                        } else {
                            ContentType.Application.Json
                        }
                    )

                    params.params.forEach { (key, value) ->
                        parameter(key, value)
                    }

                    params.body?.let {
                        // A body takes priority: form fields are then not sent, although the
                        // content type above is still chosen from formFields.
                        setBody(it)
                    } ?: run {
                        // Without a body, send the form fields if there are any.
                        if (params.formFields.isNotEmpty()) {
                            val parameters =
                                ParametersBuilder().apply {
                                    // Fields with null values are skipped, so {a="1", b=null}
                                    // sends only a=1.
                                    params.formFields.forEach { (key, value) ->
                                        value?.let { append(key, it) }
                                    }
                                }.build()
                            setBody(FormDataContent(parameters))
                        }
                    }
                }.execute()
            } catch (t: Throwable) {
                // The error is reported before being converted, and the converted value is always
                // thrown, so no response is returned on failure.
                val error = api.reportError(t)
                throw api.handleError(
                    error = error,
                    customRetryPolicy = params.retryPolicy
                )
            }

        // Decoding runs outside the try, so a body that fails to parse does not pass through
        // reportError or handleError.
        return ApiResponse(
            baseResponse = response.headers,
            response = response.call.body<List<CardDTO>>()
        )
    }

    /**
     * Asks the token provider for a USER token for this request path; getUserOrAppToken differs
     * only in the token type.
     */
    private suspend fun getUserOnlyToken() =
        api.service.tokenProvider.fetchToken(
            TokenProvider.Request(
                tokenType = TokenType.USER,
                url = params.url
            )
        )

    private suspend fun getUserOrAppToken() =
        api.service.tokenProvider.fetchToken(
            TokenProvider.Request(
                tokenType = TokenType.USER_OR_APP,
                url = params.url
            )
        )

    /**
     * Reads the session's stored access token instead of calling the token provider.
     */
    private suspend fun getNoToken() =
        api.service.session.accessToken
}
