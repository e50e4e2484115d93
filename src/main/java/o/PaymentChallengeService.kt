/*
 * Builds and sends an authenticated HTTP request described by a PaymentRequest, then returns the
 * response headers together with the body decoded as a PaymentMethodDTO. Token, API key and user
 * agent come from the client's config and become headers, and the request's own headers are
 * layered on top. Failures while building or executing the request are mapped by the client and
 * rethrown.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.Parameters
import io.ktor.http.contentType

internal class PaymentChallengeService {

    suspend fun getPaymentMethods(client: PaymentApiClient, request: PaymentRequest): ResponseWithHeaders<PaymentMethodDTO> {
        val response = runCatching {
            val apiKey = client.config.credentials.apiKey

            // The bearer token source depends on the authorization mode of the request
            val token = when (request.authMode) {
                AuthMode.USER -> client.config.tokenProvider.getToken(TokenProvider.Request(TokenScope.USER, request.url))
                AuthMode.USER_OR_APP -> client.config.tokenProvider.getToken(TokenProvider.Request(TokenScope.USER_OR_APP, request.url))
                AuthMode.API_TOKEN -> client.config.credentials.accessToken
                AuthMode.NONE -> null
            }

            // Absolute request URLs are used as given; relative ones, such as "/methods", get the
            // configured base URL prepended.
            val baseUrl = client.config.baseUrl.takeUnless { request.isAbsoluteUrl }
            val requestUrl = "${baseUrl ?: ""}${request.url}"

            // The request's headers are added last, so on a duplicate key they replace the default
            // Authorization, User-Agent or X-Api-Key value.
            val allHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to token?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${client.config.appName}/${client.config.version} (${client.config.platform}; Android ${client.config.sdkLevel})",
                    "X-Api-Key" to apiKey
                )
            ) + request.headers

            val httpStatement = client.httpClient.prepareRequest {
                url(requestUrl)
                method = request.method
                headers {
                    allHeaders.forEach { (key, value) -> value?.let { append(key, it) } }
                }

                // JSON is assumed unless form params exist, even when an explicit body is also
                // set.
                contentType(
                    if (request.formParams.isEmpty()) ContentType.Application.Json
                    else ContentType.Application.FormUrlEncoded
                )

                request.extraHeaders.forEach { (key, value) ->
                    parameter(key, value)
                }

                when {
                    // An explicit body wins over form params; with neither, the request is sent
                    // without a body.
                    request.body != null -> setBody(request.body)
                    request.formParams.isNotEmpty() -> {
                        setBody(FormDataContent(Parameters.build {
                            request.formParams.forEach { (key, value) -> value?.let { append(key, it) } }
                        }))
                    }
                }
            }

            httpStatement.execute()
        }.getOrElse { error ->
            // Failures are mapped by the client before being rethrown
            throw client.toRequestException(client.mapFailure(error), request.errorContext)
        }

        // Decoding runs outside runCatching, so a body that fails to deserialize is not passed
        // through mapFailure.
        return ResponseWithHeaders(response.headers, response.body())
    }
}
