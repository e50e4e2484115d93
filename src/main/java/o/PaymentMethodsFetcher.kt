/*
 * Sends one HTTP request described by a RequestSpec through the ApiContext's client and returns
 * the response headers with the body decoded as a list of PaymentMethodDTO. The fetch method picks
 * a bearer token by auth mode, prefixes the base URL unless the spec is absolute, and combines
 * default headers with the spec's own. It then attaches query parameters and either a raw body or
 * form fields. Any throwable raised while building or sending the request is reported first and
 * then rethrown as the context's app error.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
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

public class PaymentMethodsFetcher(
    private val apiContext: ApiContext,
    private val requestSpec: RequestSpec
) {
    public suspend fun fetch(): ApiResult<List<PaymentMethodDTO>> {
        val response = try {
            val apiKey = apiContext.settings().tokenStore().apiKey()
            // USER and USER_OR_APP ask the token source for a token scoped to this request's URL,
            // CACHED reads the stored token, and NONE leaves the Authorization value null.
            val authToken = when (requestSpec.authMode) {
                AuthMode.USER -> apiContext.settings().tokenSource().fetchToken(TokenRequest(TokenScope.USER, requestSpec.url))
                AuthMode.USER_OR_APP -> apiContext.settings().tokenSource().fetchToken(TokenRequest(TokenScope.USER_OR_APP, requestSpec.url))
                AuthMode.CACHED -> apiContext.settings().tokenStore().cachedToken()
                AuthMode.NONE -> null
            }
            val fullUrl = buildString {
                // Absolute request URLs skip the configured base URL
                append((if (requestSpec.isAbsolute) null else apiContext.settings().baseUrl()) ?: "")
                append(requestSpec.url)
            }
            // The spec's own headers are added after the defaults.
            val headers = withDefaults(mapOf(
                HttpHeaders.Authorization to authToken?.let { "Bearer $it" },
                HttpHeaders.UserAgent to "${apiContext.settings().appName()}/${apiContext.settings().appVersion()} " +
                        "(${apiContext.settings().deviceModel()}; Android ${apiContext.settings().osVersion()})",
                "X-Api-Key" to apiKey
            )) + requestSpec.headers
            val client = apiContext.httpClient()
            val response = client.request {
                url(fullUrl)
                method = requestSpec.method
                headers {
                    headers.forEach { (key, value) -> append(key, value) }
                }
                // Form encoding is chosen whenever form fields exist, even if a body is also set;
                // otherwise the content type is JSON.
                if (requestSpec.formFields.isEmpty()) contentType(ContentType.Application.Json)
                else contentType(ContentType.Application.FormUrlEncoded)
                requestSpec.queryParams.forEach { (k, v) -> parameter(k, v) }
                // A non-null body is sent as is and the form fields are ignored. With no body,
                // fields with null values are dropped, so a=1, b=null sends only a=1.
                with(requestSpec.body) {
                    if (this == null) {
                        if (requestSpec.formFields.isNotEmpty()) {
                            val params = ParametersBuilder().apply {
                                requestSpec.formFields.forEach { (k, v) -> v?.let { append(k, it) } }
                            }
                            setBody(FormDataContent(params.build()))
                        }
                    } else setBody(this)
                }
            }
            response
        } catch (t: Throwable) {
            // Failures are reported first, then mapped with the request's error context
            throw apiContext.toAppError(apiContext.reportError(t), requestSpec.errorContext)
        }
        // Decoding runs outside the try, so a decode failure propagates without being reported or
        // mapped.
        return ApiResult(response.headers, response.body())
    }
}
