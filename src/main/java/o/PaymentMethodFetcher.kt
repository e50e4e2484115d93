/*
 * Sends one payment-method HTTP request built from the client's configuration and a RequestConfig,
 * then decodes the reply as PaymentMethodDTO. Inside runCatching it resolves the access token,
 * builds the URL and headers, and picks the content type. It then adds query parameters, attaches
 * either the raw body or a urlencoded form, and executes the statement. Any failure in that block
 * is passed through client.mapError and client.toAppError and thrown. Decoding happens after the
 * block, so exceptions from it reach the caller unmapped.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO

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
import io.ktor.http.ParametersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

/**
 * Sends the payment method request described by [request] and decodes the response.
 * Failures are mapped to the client's error type.
 */
internal class PaymentMethodFetcher(
    private val client: ApiClient,
    private val request: RequestConfig,
) {

    suspend fun fetch(): ApiResult<PaymentMethodDTO> {
        val response = runCatching {
            val apiKey = client.config().credentials().apiKey()

            // Resolve the access token for the request's auth type
            val accessToken = when (request.authType()) {
                // USER and USER_OR_APP ask the token service for a token keyed by scope and
                // request path, APP takes the credentials' app token, and NONE leaves the
                // Authorization value null.
                AuthType.USER -> client.config().tokenService()
                    .accessToken(TokenService.TokenRequest(AuthScope.USER, request.path()))
                AuthType.USER_OR_APP -> client.config().tokenService()
                    .accessToken(TokenService.TokenRequest(AuthScope.USER_OR_APP, request.path()))
                AuthType.APP -> client.config().credentials().appToken()
                AuthType.NONE -> null
            }

            // Build full URL; absolute paths are used without the base URL
            val url = "${client.config().baseUrl().takeUnless { request.isAbsoluteUrl() }.orEmpty()}${request.path()}"

            // Merge headers
            val combinedHeaders = defaultHeaders(
                mapOf(
                    HttpHeaders.Authorization to accessToken?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to
                        "${client.config().clientName()}/${client.config().clientVersion()} " +
                        "(${client.config().deviceModel()}; Android ${client.config().osVersion()})",
                    "X-Api-Key" to apiKey,
                ),
            ) + request.headers()

            // Prepare HTTP client
            val httpClient = client.httpClient()

            val httpRequest = HttpStatement(
                builder = HttpRequestBuilder().apply {
                    // The URL is the base URL followed by the path, or the path alone for absolute
                    // requests; base ".../v1" with path "/methods" gives ".../v1/methods".
                    url(url)
                    method = request.method()
                    // In the merged map, request.headers() is added last, so its entries override
                    // defaults with the same key; the lambda also clears anything set on the
                    // builder before this point.
                    headers(HeaderBuilderLambda(combinedHeaders))

                    // Content type is set after the header block so its clear does not remove it;
                    // JSON is chosen whenever there are no form fields, even when a body is
                    // present.
                    if (request.formFields().isEmpty()) {
                        contentType(ContentType.Application.Json)
                    } else {
                        contentType(ContentType.Application.FormUrlEncoded)
                    }

                    for ((name, value) in request.queryParameters()) {
                        parameter(name, value)
                    }

                    // A request body takes precedence over form fields
                    if (request.body() != null) {
                        val body = request.body()!!
                        // OutgoingContent already carries its own encoding, so it is sent as-is
                        // with no type info; other bodies get Any type info for serialization.
                        if (body is OutgoingContent) {
                            setBody(body) // send raw as-is
                            bodyType = null
                        } else {
                            setBody(body)
                            // Tell Ktor the type explicitly
                            bodyType = typeInfo<Any>()
                        }
                    } else if (request.formFields().isNotEmpty()) {
                        // Form fields are used only when there is no body.
                        val form = buildForm(request)
                        setBody(FormDataContent(form))
                        bodyType = null
                    }
                },
                client = httpClient
            )
            httpRequest.execute()
        }.getOrElse {
            // The error is first mapped, then converted with the request's auth mode, and the
            // result is thrown.
            throw client.toAppError(client.mapError(it), request.authMode())
        }
        // Decode the response body
        val headers = response.headers
        val call = response.call
        val bodyTyped = call.body<PaymentMethodDTO>()
        return ApiResult(headers, bodyTyped)
    }

    /**
     * Build form parameters (urlencoded), skipping fields without a value
     */
    private fun buildForm(request: RequestConfig): Parameters =
        ParametersBuilder().apply {
            request.formFields().forEach { (k, v) ->
                if (v != null) {
                    // Non-null values are cast to String, so any other type throws
                    // ClassCastException.
                    append(k, v as String)
                }
            }
        }.build()
}
