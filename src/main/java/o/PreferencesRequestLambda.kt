/*
 * Sends one HTTP request described by an ApiRequest through the ApiService client and wraps the
 * response in an ApiResponse with a Unit body. send builds the URL, headers, content type, query
 * parameters and body from the dispatch session and the request, and execute turns any exception
 * from send into the service's wrapped error.
 */
package o

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

internal class PreferencesRequestLambda(
    private val service: ApiService,
    private val request: ApiRequest,
) {
    suspend fun execute(): ApiResponse<Unit> {
        // Exceptions from send are parsed and rethrown with the request's error context; reading
        // the body happens outside runCatching and is not wrapped.
        return runCatching { send() }
            .getOrElse { error ->
                throw service.wrapError(service.parseError(error), request.errorContext)
            }
            .let { response ->
                ApiResponse(
                    headers = response.headers,
                    body = response.body<Unit>()
                )
            }
    }

    private suspend fun send(): HttpResponse {
        val session = service.dispatchSession()
        val apiKey = session.credentials.apiKey
        // USER and USER_OR_APP fetch a token scoped to this URL, APP uses the stored client token,
        // and NONE leaves Authorization out.
        val bearerToken = when (request.authType) {
            AuthType.USER -> session.tokenProvider.getToken(TokenProvider.Request(TokenScope.USER, request.url))
            AuthType.USER_OR_APP -> session.tokenProvider.getToken(TokenProvider.Request(TokenScope.USER_OR_APP, request.url))
            AuthType.APP -> session.credentials.clientToken
            AuthType.NONE -> null
        }
        // Absolute URLs are used as they are, without the configured base URL
        val fullUrl = (session.baseUrl.takeUnless { request.isAbsoluteUrl } ?: "") + request.url
        // Null values are dropped, and extraHeaders are added last, so they replace defaults with
        // the same name.
        val headers = mapOf(
            HttpHeaders.Authorization to bearerToken?.let { "Bearer $it" },
            HttpHeaders.UserAgent to "${session.appName}/${session.appVersion} (${session.deviceModel}; Android ${session.osVersion})",
            "X-Api-Key" to apiKey
        ).filterNotNullValues() + request.extraHeaders

        return service.client().request(fullUrl) {
            this.method = request.authMode
            // Null values, which extraHeaders may still hold, are skipped.
            this.headers { headers.forEach { this[it.key] = it.value ?: return@forEach } }
            // Any form field switches the content type to form-urlencoded; otherwise JSON is
            // declared.
            if (request.formFields.isEmpty()) {
                this.contentType(ContentType.Application.Json)
            } else {
                this.contentType(ContentType.Application.FormUrlEncoded)
            }

            request.queryParams.forEach { this.parameter(it.first, it.second) }

            // An explicit body takes precedence over form fields.
            request.body()?.let { body ->
                if (body is OutgoingContent) {
                    setBody(body)
                } else {
                    setBody(body)
                    bodyType = typeInfo<Any>()
                }
            } ?: run {
                if (request.formFields.isNotEmpty())
                    setBody(FormDataContent(Parameters.build {
                        // Fields whose value is null are left out of the form.
                        request.formFields.forEach { field ->
                            if (field.second != null) append(field.first, field.second!!)
                        }
                    }))
            }
        }
    }
}
