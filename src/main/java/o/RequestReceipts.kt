/*
 * Sends an HTTP request for one receipts page and decodes the reply as ReceiptsPaginatedDTO. It
 * first picks a bearer token by the request's auth type, then merges default headers with the
 * request's own. Next it builds the request's URL, method, content type, query and body and
 * executes it through the client's HttpClient. Failures are passed through resolveError and
 * wrapError.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptsPaginatedDTO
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

/**
 * Sends the request described by [params] and decodes the response body as a receipts page.
 * Failures are passed through the client's error handlers and rethrown.
 */
internal suspend fun requestReceipts(
    apiClient: ApiClient,
    params: ApiRequest,
): ApiResponse<ReceiptsPaginatedDTO> {
    val result = runCatching {
        val apiKey = apiClient.config().credentials().apiKey()
        // USER and USER_OR_APP ask the token provider with a matching scope and the request path.
        // APP uses the stored access token. NONE leaves the Authorization value null.
        val token = when (params.authType()) {
            AuthType.USER -> apiClient.config().tokenProvider()
                .getToken(TokenProvider.Request(TokenScope.USER, params.path()))
            AuthType.USER_OR_APP -> apiClient.config().tokenProvider()
                .getToken(TokenProvider.Request(TokenScope.USER_OR_APP, params.path()))
            AuthType.APP -> apiClient.config().credentials().accessToken()
            AuthType.NONE -> null
        }
        // A request with an absolute URL skips the configured base URL
        val baseUrl = apiClient.config().baseUrl().takeUnless { params.isAbsoluteUrl() }.orEmpty()

        // The request's own headers are added last with Map plus, so a key present in both keeps
        // the request's value.
        val combinedHeaders = MapUtils.filterNotNullValues(
            mapOf(
                HttpHeaders.Authorization to token?.let { "Bearer $it" },
                HttpHeaders.UserAgent to "${apiClient.config().appName()}/${apiClient.config().appVersion()} (${apiClient.config().deviceModel()}; Android ${apiClient.config().osVersion()})",
                "X-Api-Key" to apiKey,
            )
        ) + params.headers()
        val httpClient = apiClient.httpClient()
        HttpStatement(
            HttpRequestBuilder().apply {
                url(urlString = baseUrl + params.path())
                method = params.method()
                // HeaderCopyLambda clears the builder first, so only the combined headers are
                // sent.
                headers(block = HeaderCopyLambda(combinedHeaders))

                // JSON is the default content type; any form field switches it to form-urlencoded.
                if (params.formFields().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }

                for (it in params.queryParameters()) {
                    parameter(key = it.first, value = it.second)
                }

                // An explicit body wins over form fields.
                val requestBody = params.body()
                if (requestBody != null) {
                    setBody(requestBody)
                } else if (params.formFields().isNotEmpty()) {
                    setBody(
                        FormDataContent(
                            Parameters.build {
                                // Fields with null values are dropped, so [("a","1"),("b",null)]
                                // sends only a=1.
                                for (pair in params.formFields()) {
                                    if (pair.second != null) {
                                        append(pair.first, pair.second!!)
                                    }
                                }
                            }
                        )
                    )
                }
            },
            httpClient,
        ).execute()
    }
    // Any exception thrown while building or executing the request, including token lookup, is
    // resolved, wrapped with the request's error context and thrown.
    val httpResponse = result.getOrElse { e ->
        throw apiClient.wrapError(apiClient.resolveError(e), params.errorContext())
    }
    // Decoding happens outside runCatching, so a body that fails to decode is not wrapped.
    return ApiResponse(
        httpResponse.headers,
        httpResponse.body<ReceiptsPaginatedDTO>(),
    )
}
