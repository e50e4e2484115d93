/*
 * Builds and sends one HTTP request for paginated product nutrition items and decodes the reply.
 * fetch picks an access token by the request's auth type, joins the base and request URL, merges
 * default and extra headers, and chooses form or JSON content from the request parameters. Any
 * failure while building or sending is mapped through the client's error mapping and thrown. On
 * success it returns the response headers with the decoded body.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductsNutritionItemsPaginatedDTO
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

internal class NutritionItemsFetcher(private val apiClient: ApiClient, private val requestParams: RequestParams) {

    suspend fun fetch(): ApiResult<ProductsNutritionItemsPaginatedDTO> {

        val result = runCatching {
            val apiKey = apiClient.config.credentials.apiKey

            // USER and USER_OR_APP ask the token provider with the matching scope and the request
            // URL; STATIC_TOKEN uses the configured token; NONE leaves the token null, so no
            // Bearer value is built.
            val accessToken: String? = when (requestParams.authType) {
                AuthType.USER -> apiClient.config.tokenProvider.getToken(
                    TokenProvider.Request(TokenScope.USER, requestParams.url)
                )
                AuthType.USER_OR_APP -> apiClient.config.tokenProvider.getToken(
                    TokenProvider.Request(TokenScope.USER_OR_APP, requestParams.url)
                )
                AuthType.STATIC_TOKEN -> apiClient.config.credentials.accessToken
                AuthType.NONE -> null
            }

            // A full URL is used as is, without the configured base URL
            val requestUrl = "${apiClient.config.baseUrl.takeIf { !requestParams.isFullUrl } ?: ""}${requestParams.url}"

            // With map plus, an extra header under the same key overrides the default one, so an
            // extra User-Agent replaces the built one.
            val headersMap = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to accessToken?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${apiClient.config.appName}/${apiClient.config.appVersion} (${apiClient.config.deviceModel}; Android ${apiClient.config.osVersion})",
                    "X-Api-Key" to apiKey
                )
            ) + requestParams.extraHeaders()

            apiClient.client().request {
                url(requestUrl)
                method = requestParams.method
                headers(HeadersAppender(headersMap))
                if (requestParams.formParameters.isNotEmpty()) {
                    contentType(ContentType.Application.FormUrlEncoded)
                } else {
                    contentType(ContentType.Application.Json)
                }
                for (pair in requestParams.queryParameters) {
                    parameter(pair.first, pair.second)
                }
                // An explicit body takes precedence over form parameters, and form pairs whose
                // value is null are skipped.
                if (requestParams.body != null) {
                    setBody(requestParams.body)
                } else if (requestParams.formParameters.isNotEmpty()) {
                    setBody(FormDataContent(Parameters.build {
                        for (pair in requestParams.formParameters) {
                            if (pair.second != null) {
                                append(pair.first, pair.second!!)
                            }
                        }
                    }))
                }
            }
        }

        // Only failures inside runCatching are mapped here, so a failure while decoding the body
        // below propagates unmapped.
        val response = result.getOrElse {
            throw apiClient.toException(apiClient.mapError(it), requestParams.errorMapping)
        }

        return ApiResult(response.headers, response.body<ProductsNutritionItemsPaginatedDTO>())
    }
}
