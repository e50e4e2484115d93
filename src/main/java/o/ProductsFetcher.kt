/*
 * Sends one HTTP request described by RequestParams through the ApiClient's Ktor client, then
 * decodes the response body into a ProductDTO list, returned with the response headers.
 * executeRequest picks a token by auth mode, builds the URL and headers, then sends either the
 * explicit body or the form fields. Failures while sending are rethrown as the client's mapped
 * error.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

class ProductsFetcher(
    private val apiClient: ApiClient,
    private val params: RequestParams,
) {
    suspend fun fetch(): FetchResult<List<ProductDTO>> {
        val response = try {
            executeRequest()
        } catch (t: Throwable) {
            // The client first handles the failure, then maps it to the error that is thrown.
            val failure = apiClient.handleFailure(t)
            throw apiClient.toAppError(failure, params.retryable())
        }
        val headers = response.headers
        // Decoding sits outside the try, so a parse failure propagates unmapped instead of going
        // through toAppError.
        val products = response.call.body<List<ProductDTO>>()
        return FetchResult(headers, products)
    }

    private suspend fun executeRequest(): HttpResponse {
        val apiKey = apiClient.config().session().apiKey()
        // NONE yields a null token and so a null Authorization entry. USER and USER_OR_APP fetch a
        // path-scoped token, and APP reuses the session token.
        val tokenValue = when (params.authMode()) {
            AuthMode.NONE -> null
            AuthMode.USER -> apiClient.config().tokens().fetch(
                TokenProvider.TokenRequest(TokenScope.USER, params.path()),
            )
            AuthMode.USER_OR_APP -> apiClient.config().tokens().fetch(
                TokenProvider.TokenRequest(TokenScope.USER_OR_APP, params.path()),
            )
            AuthMode.APP -> apiClient.config().session().token()
        }

        // When flag() is true, the path is used alone. Otherwise baseURL is prefixed, e.g. the
        // base followed by the path.
        val baseUrl = if (params.flag()) {
            null
        } else {
            apiClient.config().baseURL
        }
        val resolvedUrl = buildString {
            append(baseUrl.orEmpty())
            append(params.path())
        }

        // The extra headers are added last, so any key they share with the defaults overrides the
        // default value.
        val defaults = defaultHeaders(
            mapOf(
                HttpHeaders.Authorization to tokenValue?.let {
                    "Bearer $it"
                },
                HttpHeaders.UserAgent to apiClient.config().appName() + "/" +
                    apiClient.config().appVersion() + " (" +
                    apiClient.config().deviceModel() + "; Android " +
                    apiClient.config().osVersion() + ")",
                "X-Api-Key" to apiKey,
            ),
        ) + params.extraHeaders()

        return apiClient.httpClient().request {
            url(resolvedUrl)
            method = params.method()
            // HeaderApplier clears the builder first, and the content type is set afterwards, so
            // it is kept.
            headers(HeaderApplier(defaults))
            // Form encoding is chosen whenever there are fields, even if an explicit body is sent
            // instead.
            if (params.fields().isNotEmpty()) {
                contentType(ContentType.Application.FormUrlEncoded)
            } else {
                contentType(ContentType.Application.Json)
            }
            params.queryParams().forEach { parameter(it.first, it.second) }
            val body = params.body()
            if (body != null) {
                setBody(body)
            } else if (params.fields().isNotEmpty()) {
                val valuesList = Parameters.build {
                    params.fields().forEach { field ->
                        val value = field.second ?: return@forEach
                        append(field.first, value)
                    }
                }
                setBody(FormDataContent(valuesList))
            }
        }
    }
}
