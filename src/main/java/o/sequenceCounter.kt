/*
 * Sends one HTTP request described by change through eventNode's client, then returns the response
 * headers with the body decoded as SubmitOrderChallengePossibilityDTO. Credentials, token
 * provider, base address and user-agent details come from eventNode.config(). The change supplies
 * the auth type, path, method, extra headers, query, form parameters and body. Headers and the
 * address are built first, then the request is prepared and executed in one step.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.SubmitOrderChallengePossibilityDTO
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType

internal class sequenceCounter(
    private val eventNode: EventNode,
    private val change: CameraChange,
) {
    suspend operator fun invoke(): LongClickResult<SubmitOrderChallengePossibilityDTO> {
        // Any failure while building or sending the request is mapped by eventNode and rethrown
        val response: HttpResponse = runCatching {
            val order = eventNode.config().credentials().tag
            // The bearer token depends on the auth type. USER and USER_OR_APP ask the token
            // provider with the matching scope and the path. APP uses the stored app token. NONE
            // gives null, so no Authorization header is sent.
            val host = when (change.authType()) {
                AuthType.USER -> eventNode.config().tokenProvider()
                    .token(TokenProvider.TokenRequest(TokenScope.USER, change.path()))
                AuthType.USER_OR_APP -> eventNode.config().tokenProvider()
                    .token(TokenProvider.TokenRequest(TokenScope.USER_OR_APP, change.path()))
                AuthType.APP -> eventNode.config().credentials().appToken()
                AuthType.NONE -> null
            }
            val addr = buildString {
                append(eventNode.config().tag.takeUnless { change.isAbsoluteUrl() }.orEmpty())
                append(change.path())
            }
            // Null values are dropped first, then change.extraHeaders() is added with plus, so an
            // extra header with the same key replaces the built one.
            val combinedHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to host?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to "${eventNode.config().appName()}/${eventNode.config().appVersion()} (${eventNode.config().deviceModel()}; Android ${eventNode.config().osVersion()})",
                    "X-Api-Key" to order,
                )
            ) + change.extraHeaders()
            eventNode.httpClient()
                .prepareRequest {
                    url(addr)
                    method = change.method()
                    headers {
                        // Clearing first leaves exactly combinedHeaders in the builder, as
                        // HeadersFiller does.
                        clear()
                        for ((key, value) in combinedHeaders)
                            append(key, value)
                    }
                    // The content type depends only on form parameters: any form entry gives
                    // form-urlencoded, otherwise JSON, whatever the body is.
                    if (change.formParameters().isNotEmpty())
                        contentType(ContentType.Application.FormUrlEncoded)
                    else
                        contentType(ContentType.Application.Json)
                    for ((key, value) in change.queryParameters())
                        parameter(key, value)
                    when (val body = change.body()) {
                        null -> {
                            // With no explicit body, a form body is set only when form parameters
                            // exist; otherwise the request carries no body.
                            if (change.formParameters().isNotEmpty()) {
                                val parameters = ParametersBuilder().apply {
                                    for ((key, value) in change.formParameters())
                                        // Entries with null values are skipped, so if all are null
                                        // an empty form is sent.
                                        value?.also { append(key, it) }
                                }
                                setBody(FormDataContent(parameters.build()))
                            }

                        }
                        is OutgoingContent -> {
                            setBody(body)
                            // For ready-made OutgoingContent the bodyType is reset to null; other
                            // bodies keep the type recorded by setBody.
                            bodyType = null
                        }
                        else -> setBody(body)
                    }
                }
                .execute()
        }.getOrElse { throw eventNode.toException(eventNode.mapError(it), change.endpoint()) }
        // The body is decoded into the DTO type inferred from the return type.
        return LongClickResult(response.headers, response.call.body())
    }
}
