/*
 * Sends one authenticated HTTP request through the client's Ktor HttpClient and returns the
 * response headers with a Unit body. The auth mode picks the access token, the base URL is
 * prefixed unless the path is absolute, default headers merge with extra ones, and the content
 * type depends on formParams. Failures while sending are mapped and rethrown.
 */
package o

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

internal suspend fun sendRequest(
    client: ApiClient,
    params: RequestParams,
): ApiResponse<Unit> {
    val response = try {
        val appKey: String = client.config.appCredentials.apiKey

        val accessToken =
            when (params.authMode) {
                AuthMode.USER ->
                    client.config.tokenProvider.getToken(
                        TokenProvider.Request(TokenScope.USER, params.path),
                    )
                AuthMode.USER_OR_APP ->
                    client.config.tokenProvider.getToken(
                        TokenProvider.Request(TokenScope.USER_OR_APP, params.path),
                    )
                AuthMode.APP -> client.config.appCredentials.appToken
                AuthMode.NONE -> null
            }

        val baseUrl: String = client.config.baseUrl

        // Absolute paths skip the configured base URL.
        val url = baseUrl.takeIf { !params.isAbsoluteUrl }.orEmpty() + params.path

        // Null-valued defaults, such as Authorization under AuthMode.NONE, are dropped;
        // extraHeaders are added afterwards, so an exactly matching key replaces the default.
        val combinedHeaders = mapOf(
            HttpHeaders.Authorization to accessToken?.let { "Bearer $it" },
            HttpHeaders.UserAgent to
                "${client.config.appName}/${client.config.appVersion} " +
                "(${client.config.deviceModel}; Android ${client.config.osVersion})",
            "X-Api-Key" to appKey,
        ).withoutNullValues() + params.extraHeaders

        client.httpClient.request {
            url(url)
            method = params.method
            // SetHeadersLambda clears the builder first, so only combinedHeaders are sent.
            headers(SetHeadersLambda(combinedHeaders))

            if (params.formParams.isNotEmpty()) {
                contentType(ContentType.Application.FormUrlEncoded)
            } else {
                contentType(ContentType.Application.Json)
            }

            params.queryParams.forEach { query ->
                parameter(query.first, query.second)
            }

            // A non-null body wins over formParams, which then only set the form content type.
            if (params.body != null) {
                setBody(params.body)
            } else if (params.formParams.isNotEmpty()) {
                val parameters = Parameters.build {
                    // Pairs with a null value are skipped rather than sent empty.
                    params.formParams.forEach { item ->
                        item.second?.let { value -> append(item.first, value) }
                    }
                }
                setBody(FormDataContent(parameters))
            }
        }
    } catch (cause: Throwable) {
        // Any Throwable goes through handleError, then is wrapped with requestInfo.
        throw client.wrapError(client.handleError(cause), params.requestInfo)
    }

    // The body is read outside the try, so errors here are not wrapped.
    return ApiResponse(response.headers, response.body<Unit>())
}
