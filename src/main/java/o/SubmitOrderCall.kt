/*
 * Sends one HTTP request described by an ApiRequest through the service's Ktor client and decodes
 * the response as SubmitOrderDTO. It picks an auth token by auth type, builds the URL and default
 * headers from config, then sets method, content type, query parameters and body. Errors thrown
 * inside runCatching, including token lookup and the request itself, are mapped and rethrown with
 * the request's error mapper. Decoding runs afterwards in onSuccess, outside that catch.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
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

private suspend fun ApiService.submitOrder(request: ApiRequest): ApiResult<SubmitOrderDTO> {

    return runCatching {

        val apiKey = config().credentials().apiKey()

        // The token source depends on how the request is authenticated
        val authToken = when (request.authType()) {
            AuthType.USER -> config().tokenProvider()
                .getToken(TokenProvider.TokenRequest(TokenType.USER, request.getUrl()))
            AuthType.USER_OR_APP -> config().tokenProvider()
                .getToken(TokenProvider.TokenRequest(TokenType.USER_OR_APP, request.getUrl()))
            AuthType.APP -> config().credentials().appToken()
            AuthType.NONE -> null
        }

        // Anonymous requests drop the base URL, so getUrl() is used as given; the null then
        // becomes an empty prefix.
        val baseUrl = config().baseUrl().takeUnless { request.isAnonymous() }

        val url = "${baseUrl ?: ""}${request.getUrl()}"
        val agent = "${config().agentName()}/${config().agentVersion()} (${config().deviceModel()}; Android ${config().osVersion()})"

        // Entries with null values are removed, so with AuthType.NONE no Authorization header is
        // sent.
        val headers = MapUtils.withoutNullValues(
            mapOf(
                HttpHeaders.Authorization to authToken?.let { "Bearer $it" },
                HttpHeaders.UserAgent to agent,
                "X-Api-Key" to apiKey
            )
        ).plus(request.getHeaders())

        httpClient().request {
            url(url)
            method = request.getMethod()
            headers(HeadersCopier(headers))

            // Content type depends only on form params, so a request with form params is sent
            // form-encoded even when it also has a body.
            if (request.getFormParams().isEmpty()) {
                contentType(ContentType.Application.Json)
            } else {
                contentType(ContentType.Application.FormUrlEncoded)
            }

            request.getQueryParams().forEach { param ->
                parameter(param.first, param.second)
            }

            val requestBody = request.getBody()

            // An explicit body takes precedence over form params, and form pairs whose value is
            // null are left out.
            if (requestBody != null) {
                setBody(requestBody)
            } else if (request.getFormParams().isNotEmpty()) {

                val formData = Parameters.build {
                    request.getFormParams().forEach { param ->
                        param.second?.let { value ->
                            this.append(param.first as String, value as String)
                        }
                    }
                }

                setBody(FormDataContent(formData))
            }
        }
    }.fold(
        onSuccess = { response ->
            ApiResult(response.headers, response.body<SubmitOrderDTO>())
        },
        onFailure = { error ->
            throw toException(mapFailure(error), request.getErrorMapper())
        }
    )
}
