package o

import com.jaldara.emea.base_kmm.data.vo.PaginatedHistoryDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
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
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType

class PaymentCardHistoryApi(
    private val config: SessionConfig,
) : HistoryApi {

    override suspend fun fetchHistory(
        ifModifiedSince: String?,
        offset: Int,
        limit: Int
    ): ApiResult<PaginatedHistoryDTO> {
        val outgoingHeaders = mutableListOf<Pair<String, String>>()
        // If-Modified-Since is sent only when the caller passes a value. Without it, the request
        // is unconditional.
        ifModifiedSince?.let { ifModSince ->
            outgoingHeaders += "If-Modified-Since" to ifModSince
        }

        val apiRequest = ApiRequest(
            url = "v1/me/cards/history",
            method = HttpMethod.Get,
            authMode = AuthMode.USER_TOKEN,
            parameters = listOf("offset" to offset, "limit" to limit),
            headers = outgoingHeaders,
        )

        suspend fun send(request: ApiRequest): ApiResult<PaginatedHistoryDTO> {
            val outcome = runCatching {
                val session: Session = config.session()
                val apiKey: String = session.endpoint().apiKey()

                val token: String? = when (request.authMode) {
                    AuthMode.USER_TOKEN -> session.tokens().fetch(TokenStore.Request(TokenScope.USER, request.url))
                    AuthMode.USER_OR_APP -> session.tokens().fetch(TokenStore.Request(TokenScope.USER_OR_APP, request.url))
                    AuthMode.APP -> session.endpoint().accessToken()
                    AuthMode.NONE -> null
                }
                // Compressed requests skip the session base URL, so request.url is used exactly as
                // given.
                val host = if (request.compressed) null else session.baseUrl()
                val cFullUrl = "${host ?: ""}${request.url}"

                // Entries from request.headers are added after the Authorization, User-Agent and
                // X-Api-Key defaults.
                val cParameters = withoutNullValues(
                    buildMap {
                        put(
                            HttpHeaders.Authorization,
                            token?.let { "Bearer $it" },
                        )
                        put(
                            HttpHeaders.UserAgent,
                            "${session.version()}/${session.build()} " +
                                "(${session.device()}; Android ${session.osVersion()})",
                        )
                        put("X-Api-Key", apiKey)
                    }
                ) + request.headers

                val client = config.client()
                val builder = HttpRequestBuilder().apply {
                    url(cFullUrl)
                    method = request.method
                    headers {
                        // Clearing first leaves only the auth, user agent, API key and request
                        // headers built above on the request.
                        clear()
                        cParameters.forEach { entry -> append(entry.key, entry.value) }
                    }
                    // JSON is the content type unless form fields are present.
                    if (request.formFields.isEmpty()) {
                        contentType(ContentType.Application.Json)
                    } else {
                        contentType(ContentType.Application.FormUrlEncoded)
                    }
                    request.parameters.forEach { parameter(it.first, it.second) }
                    request.body?.also {
                        setBody(it)
                    } ?: run {
                        // Without an explicit body, non-empty form fields are sent url-encoded.
                        if (request.formFields.isNotEmpty()) {
                            setBody(
                                FormDataContent(
                                    Parameters.build {
                                        for (field in request.formFields) {
                                            // Form fields with a null value are left out of the
                                            // encoded body.
                                            field.second?.also { value ->
                                                append(field.first, value)
                                            }
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
                HttpStatement(builder, client).execute()
            }
            val failure: Throwable? = outcome.exceptionOrNull()
            if (failure != null) {
                // Every transport or parsing failure leaves send as the exception from
                // config.wrapError, tagged with request.errorContext. The outer check tests that
                // wrapped exception for FORBIDDEN.
                throw config.wrapError(config.readError(failure), request.errorContext)
            }
            val response = outcome.getOrThrow()
            return ApiResult(response.headers, response.body<PaginatedHistoryDTO>())
        }

        val attempt: Result<ApiResult<PaginatedHistoryDTO>> = runCatching {
            send(apiRequest)
        }
        val fail: Throwable? = attempt.exceptionOrNull()
        if (fail != null) {
            // Either a FORBIDDEN status from a RepositoryException or any AuthException counts as
            // a credentials problem and triggers the renewal below.
            val unauthorized: Boolean =
                (fail as? RepositoryException)?.status()
                    ?.matches(ErrorType.FORBIDDEN.invoke()) == true || fail is AuthException
            if (unauthorized) {
                // Renew the credentials once, then repeat the request.
                when (apiRequest.authMode) {
                    // USER_TOKEN and USER_OR_APP renew through the matching REFRESH scope for the
                    // same URL before the repeat.
                    AuthMode.USER_TOKEN -> {
                        config.session().tokens().fetch(
                            TokenStore.Request(TokenScope.REFRESH_USER, apiRequest.url)
                        )
                    }

                    AuthMode.USER_OR_APP -> {
                        config.session().tokens().fetch(
                            TokenStore.Request(TokenScope.REFRESH_USER_OR_APP, apiRequest.url)
                        )
                    }

                    AuthMode.APP -> {
                        config.session().endpoint().accessToken()
                    }

                    AuthMode.NONE -> Unit
                }
                // This retry is not wrapped in runCatching, so a second failure, including another
                // auth failure, propagates to the caller. The renewal therefore happens at most
                // once per call.
                return send(apiRequest)
            }

            // Failures that are not auth related are rethrown unchanged, without a retry.
            throw fail
        } else {
            return attempt.getOrThrow()
        }
    }
}
