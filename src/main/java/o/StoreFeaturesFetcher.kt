/*
 * Builds and sends one HTTP call described by an ApiRequest, returning the response headers with
 * the body decoded as a list of StoreFeatureDTO. Settings come from api.config():
 * request.compressed picks the token source, baseUrl prefixes non-absolute URLs, and default
 * headers are merged with the request's own. A throwable raised while building or executing goes
 * through api.mapError and api.wrapError with the request's retry policy before being rethrown.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.StoreFeatureDTO
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

internal suspend fun fetchStoreFeatures(api: ApiService, request: ApiRequest): StoreFeaturesResult<List<StoreFeatureDTO>> {
    // Everything up to and including the request execution is mapped through the API's error handling
    val response = try {
        val config = api.config()
        val clientId = config.tokenStore.tokenType
        val token = when (request.compressed) {
            AuthMode.USER -> config.tokenService.fetchToken(TokenService.Request(TokenType.USER, request.url))
            AuthMode.USER_OR_APP -> config.tokenService.fetchToken(TokenService.Request(TokenType.USER_OR_APP, request.url))
            AuthMode.LOCAL -> config.tokenStore.accessToken()
            AuthMode.NONE -> null
        }
        // A null baseUrl leaves the path unprefixed, so "/features" stays "/features".
        val resolvedUrl = if (request.isAbsolute) request.url else (config.baseUrl ?: "") + request.url
        // Null-valued entries are dropped, so AuthMode.NONE sends no Authorization header;
        // request.headers is added last, so its keys replace these defaults on a clash.
        val combinedHeaders = filterNotNullValues(
            mapOf(
                HttpHeaders.Authorization to token?.let {
                    "Bearer ${it}"
                },
                HttpHeaders.UserAgent to "${config.appName}/${config.appVersion} (${config.deviceModel}; Android ${config.osVersion})",
                "X-Api-Key" to clientId
            )
        ) + request.headers

        val requestBuilder = HttpRequestBuilder().apply {
            url(resolvedUrl)
            method = request.method
            headers(HeadersApplier(combinedHeaders))
            // The content type depends only on formParams, so JSON is declared even when
            // queryParams supplies the body.
            if (request.formParams.isEmpty()) {
                contentType(ContentType.Application.Json)
            } else {
                contentType(ContentType.Application.FormUrlEncoded)
            }
            request.parameters.forEach { (key, value) ->
                parameter(key, value)
            }
            // A non-null queryParams becomes the body ahead of formParams; OutgoingContent is sent
            // as is, and other values carry Any type info for the client to convert.
            request.queryParams?.let {
                if (it is OutgoingContent) {
                    body = it
                    bodyType = null
                } else {
                    body = it
                    bodyType = typeInfo<Any>()
                }
            } ?: request.formParams.takeIf { it.isNotEmpty() }?.let { formParams ->
                val builder = ParametersBuilder()
                // Form entries with null values are skipped rather than sent as empty fields.
                formParams.forEach { (key, value) ->
                    value?.let {
                        builder.append(key, it)
                    }
                }
                body = FormDataContent(builder.build())
                bodyType = null
            }
        }

        HttpStatement(requestBuilder, api.client).execute()
    } catch (throwable: Throwable) {
        val apiException = api.mapError(throwable)
        throw api.wrapError(apiException, request.retryPolicy())
    }
    // Body decoding sits outside the try, so a decoding failure bypasses mapError and wrapError.
    return StoreFeaturesResult(response.headers, response.call.body())
}
