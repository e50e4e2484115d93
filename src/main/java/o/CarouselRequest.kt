/*
 * Sends one HTTP request described by a RequestParams through the ApiService's client and decodes
 * the body as a list of RichContentCarouselDTO. It picks a bearer token from the request's
 * TokenScope and builds default headers that the request's own headers can override. It then sets
 * the URL, method, content type, query parameters and either a payload or a form body, and returns
 * the response headers paired with the decoded list.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.RichContentCarouselDTO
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
import io.ktor.util.reflect.typeInfo

internal class CarouselRequest(
    private val click: ApiService,
    private val change: RequestParams,
) {
    suspend operator fun invoke(): ApiResponse<List<RichContentCarouselDTO>> {
        // Any exception thrown while building or sending the request goes through mapError, then
        // wrapError with the request's error context, and that wrapped error is thrown.
        val response = runCatching {
            val source = click.getConfig().getCredentials().getTokenType()
            // Only PLAIN and DYNAMIC consult the token provider, and they differ only in the
            // TokenKind they pass. UPDATE sends no Authorization value.
            val token = when (change.getBody()) {
                TokenScope.PLAIN -> {
                    val current = click.getConfig().getTokenProvider().getToken(
                        TokenProvider.Request(
                            position = TokenKind.USER,
                            url = change.getUrl(),
                        ),
                    )
                    current
                }

                TokenScope.DYNAMIC -> {
                    val current = click.getConfig().getTokenProvider().getToken(
                        TokenProvider.Request(
                            position = TokenKind.USER_OR_APP,
                            url = change.getUrl(),
                        ),
                    )
                    current
                }

                TokenScope.BATCH -> click.getConfig().getCredentials().getAppToken()
                TokenScope.UPDATE -> null
            }

            // Absolute URLs are used as they are, without the configured base URL.
            val baseUrl = (if (change.isAbsoluteUrl()) null else click.getConfig().getTokenType()) ?: ""

            val raw = LinkedHashMap<String, String?>()
            raw[HttpHeaders.Authorization] = token?.let { "Bearer $it" }
            // For example, app name App, version 1.2, auth mode m and OS 14 give App/1.2 (m;
            // Android 14).
            raw[HttpHeaders.UserAgent] = click.getConfig().getAppName() + "/" +
                    click.getConfig().getAppVersion() + " (" +
                    click.getConfig().getAuthMode() + "; Android " +
                    click.getConfig().getOsVersion() + ")"
            raw["X-Api-Key"] = source
            // With map +, entries from getHeaders replace default entries under the same key, so a
            // request can override Authorization or User-Agent.
            val merged = MapUtils.filterNotNullValues(raw) + change.getHeaders()

            click.getHttpClient().request {
                url(buildString { append(baseUrl); append(change.getUrl()) })
                method = change.getMethod()
                headers(HeaderMapApplier(merged))
                // The content type depends only on whether form parameters exist, not on the
                // payload.
                if (change.getFormParameters().isEmpty()) {
                    contentType(ContentType.Application.Json)
                } else {
                    contentType(ContentType.Application.FormUrlEncoded)
                }
                change.getQueryParameters().forEach { (key, value) ->
                    parameter(key, value)
                }

                // A payload takes precedence over form parameters. Form entries with null values
                // are left out, and with neither a payload nor form parameters no body is set.
                val payload = change.getPayload()
                if (payload != null) {
                    setBody(payload)
                } else if (change.getFormParameters().isNotEmpty()) {
                    val form = Parameters.build {
                        change.getFormParameters().forEach { (key, value) ->
                            if (value != null) {
                                append(key, value)
                            }
                        }
                    }
                    setBody(FormDataContent(form))
                }
            }
        }.getOrElse { error ->
            throw click.wrapError(click.mapError(error), change.getErrorContext())
        }

        // Decoding happens outside runCatching, so its errors are not passed through wrapError.
        val parsed = response.call.bodyNullable(typeInfo<List<RichContentCarouselDTO>>())
            as List<RichContentCarouselDTO>

        return ApiResponse(response.headers, parsed)
    }
}
