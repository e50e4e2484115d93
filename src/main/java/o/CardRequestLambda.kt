/*
 * Sends one HTTP request described by params through the client's HttpClient and decodes the reply
 * body as CardDTO. The invoke method picks an access token by location, builds the URL and
 * headers, and sets the content type, query parameters and body. It then returns the response
 * headers and decoded body together. Any failure while preparing or sending goes through
 * client.handleError and client.mapError and is rethrown.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.CardDTO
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
import io.ktor.http.contentType

class CardRequestLambda( private val client : RequestClient, private val params : RequestParams ) {

	suspend operator fun invoke() : ResponseWrapper<CardDTO> {
		val httpResponse : HttpResponse = runCatching {
			val token = client.config.getCredentials().getApiKey()
			// NONE yields a null token, so the Authorization value below becomes null instead of a
			// Bearer string.
			val accessToken = when(params.location){
				Location.USER -> client.config.getTokenProvider().getToken(TokenProvider.Request(TokenScope.USER, params.url))
				Location.USER_OR_APP -> client.config.getTokenProvider().getToken(TokenProvider.Request(TokenScope.USER_OR_APP, params.url))
				Location.SYSTEM -> client.config.getCredentials().getSystemToken()
				Location.NONE -> null
			}
			// The base URL is left out when the request carries a complete URL
			val urlLmd = "${client.config.getUrl().takeUnless { params.isAbsoluteUrl } ?: ""}${params.url}"

			val standardHeaders = withoutNullValues(mapOf(
				HttpHeaders.Authorization to accessToken?.let{"Bearer $accessToken"},
				HttpHeaders.UserAgent to "${client.config.getVersion()}/${client.config.getBuild()} (${client.config.getDevice()}; Android ${client.config.getOsVersion()})",
				"X-Api-Key" to token))

			// With Kotlin map plus, a key present in params.headers replaces the standard value,
			// such as a caller-supplied Authorization.
			val combinedHeaders = standardHeaders + params.headers
			val consumableClient = client.httpClient
			consumableClient.request(urlLmd) {
				method = params.method
				headers(HeaderCopyLambda(combinedHeaders))
				// The content type depends only on formFields; a non-empty list selects form
				// encoding even when params.body is also set.
				if (params.formFields.isNotEmpty())
					contentType(ContentType.Application.FormUrlEncoded)
				else
					contentType(ContentType.Application.Json)
				params.queryParams.forEach {
					parameter(it.first, it.second)
				}

				// An explicit body wins over form fields; with neither, no body is set.
				if (params.body != null) {
					setBody(params.body)
				} else if (params.formFields.isNotEmpty()) {
					// Form fields without a value are not sent
					val parameterAccumulator = Parameters.build {
						params.formFields.forEach { item ->
							if (item.second != null) append(item.first, item.second!!)
						}
					}
					setBody(FormDataContent(parameterAccumulator))
				}
			}
		}.getOrElse { throw client.mapError(client.handleError(it), params.errorType) }
		val responseHeaders = httpResponse.headers
		// Decoding runs outside runCatching, so its exceptions reach the caller without being
		// mapped.
		val body: CardDTO = httpResponse.body()
		return ResponseWrapper(
			responseHeaders,
			body
		)
	}

}
