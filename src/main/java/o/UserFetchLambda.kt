/*
 * Performs one authenticated Ktor request and returns the response headers together with the body
 * read as a UserDTO. The request's auth mode selects the token. The URL and headers combine
 * service configuration with per-request values, and the body is sent as JSON or as form-encoded
 * content. Failures while building or sending the request are converted into the client's own
 * error.
 */
package o

import com.jaldara.emea.profile_kmm.data.remote.model.UserDTO
import io.ktor.client.HttpClient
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

class UserFetchLambda(
    private val apiClient: ApiClient,
    private val params: RequestParams
) : suspend () -> ApiResponse<UserDTO> {
    override suspend fun invoke(): ApiResponse<UserDTO> {
        // Token lookup, request building and execution all run inside runCatching, so any of their
        // failures goes through resolveError and createError with params.errorInfo().
        val response = runCatching {
            val apiKey = apiClient.service().credentials().apiKey()
            // USER and USER_OR_APP ask the token provider with the matching scope and the request
            // URL, APP uses the stored app token, and PRIVATE_AUTH leaves the token null.
            val token = when (params.getAuthMode()) {
                AuthMode.USER -> {
                    apiClient.service().tokenProvider().getToken(
                        TokenProvider.Request(TokenScope.USER, params.getUrl())
                    )
                }

                AuthMode.USER_OR_APP -> {
                    apiClient.service().tokenProvider().getToken(
                        TokenProvider.Request(TokenScope.USER_OR_APP, params.getUrl())
                    )
                }

                AuthMode.APP -> {
                    apiClient.service().credentials().appToken()
                }

                AuthMode.PRIVATE_AUTH -> null
            }
            // Requests that carry a full URL skip the configured base URL
            val tempUrl = apiClient.service().baseUrl().takeIf { !params.isFullUrl() }.orEmpty() + params.getUrl()
            // Adding params.headers() last means a per-request header with the same key replaces
            // these defaults. For example, User-Agent is built as appName/appVersion (deviceModel;
            // Android osVersion).
            val allHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to token?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to (apiClient.service()
                        .appName() + "/" + apiClient.service()
                        .appVersion() + " (" + apiClient.service()
                        .deviceModel() + "; Android " + apiClient.service()
                        .osVersion() + ")"),
                    "X-Api-Key" to apiKey
                )
            ) + params.headers()
            val localApiClient: HttpClient = apiClient.client()
            HttpStatement(HttpRequestBuilder()
                .apply {
                    url(tempUrl)
                    method = params.method()
                    headers {
                        // Clearing first means the request carries exactly the entries of
                        // allHeaders before the content type is set.
                        clear()
                        for (header in allHeaders) {
                            append(header.key, header.value)
                        }
                    }
                    // The content type depends only on formFields(), so a request with form fields
                    // is marked form-urlencoded even when an explicit body is also set.
                    if (params.formFields().isEmpty()) {
                        contentType(ContentType.Application.Json)
                    } else {
                        contentType(ContentType.Application.FormUrlEncoded)
                    }
                    // Each entry is added as a URL query parameter.
                    params.parameters().forEach { (key, value) ->
                        parameter(key, value)
                    }

                    // An explicit body takes precedence over form fields, and with neither no body
                    // is set.
                    val requestBody = params.getBodyOrNull()
                    if (requestBody != null) {
                        setBody(requestBody)
                    } else if (params.formFields().isNotEmpty()) {
                        val formDataContent = FormDataContent(Parameters.build {
                            params.formFields().forEach {
                                // Form pairs whose value is null are skipped rather than sent.
                                if (it.second != null) append(it.first, it.second!!)
                            }
                        })
                        setBody(formDataContent)
                    }
                }, localApiClient
            ).execute()
        }.getOrElse { error ->
            throw apiClient.createError(apiClient.resolveError(error), params.errorInfo())
        }
        // Body decoding happens outside runCatching, so a decoding failure propagates unchanged
        // instead of being converted by createError.
        return ApiResponse(
            headers = response.headers,
            data = response.body<UserDTO>()
        )
    }
}
