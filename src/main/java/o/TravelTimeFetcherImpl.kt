package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.utils.errors.AuthException
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.stores_kmm.data.vo.TravelTimeDTO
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

internal class TravelTimeFetcherImpl(
    private val apiContext: ApiContext,
) : TravelTimeFetcher {

    override suspend fun fetchTravelTime(
        startLocation: LatLngDTO,
        targetLocations: List<LatLngDTO>,
        authorizationMethod: String,
        travelMode: String,
    ): TravelTimeDTO {
        // Each point is sent as "lat,lng", and destinations are joined with "%7C", the
        // percent-encoded pipe; two targets give "1.0,2.0%7C3.0,4.0". The URL is absolute, so no
        // base URL is prepended.
        val spec = RequestSpec(
            url = "https://maps.googleapis.com/maps/api/distancematrix/json",
            isAbsoluteUrl = true,
            method = HttpMethod.Get,
            authMode = AuthMode.NONE,
            queryParams = listOf(
                "origins" to "${startLocation.lat},${startLocation.lng}",
                "destinations" to targetLocations.joinToString(separator = "%7C") { "${it.lat},${it.lng}" },
                "client" to authorizationMethod,
                "mode" to travelMode,
                "language" to LanguageProvider.current().language(),
            ),
        )
        return try {
            sendRequest(spec).data
        } catch (e: Throwable) {
            // A forbidden or unauthorized response is retried once after refreshing the credentials.
            val repositoryException = e as? RepositoryException
            // Only one retry is made, and a failure on the second attempt propagates to the
            // caller.
            if (repositoryException?.errorCode()?.matches(ErrorCodes.FORBIDDEN.invoke()) == true || e is AuthException) {
                // With AuthMode.NONE, as in this spec, nothing is refreshed and the same request
                // is simply sent again.
                refreshToken(spec)
                sendRequest(spec).data
            } else {
                throw e
            }
        }
    }

    private suspend fun refreshToken(spec: RequestSpec) {
        when (spec.authMode) {
            AuthMode.USER -> apiContext.settings().tokenStore()
                .fetchToken(TokenStore.TokenRequest(TokenScope.REFRESH_USER, spec.url))
            AuthMode.USER_OR_APP -> apiContext.settings().tokenStore()
                .fetchToken(TokenStore.TokenRequest(TokenScope.REFRESH_USER_OR_APP, spec.url))
            // Company users have no refresh scope, so the session token is read again.
            AuthMode.COMPANY_USER -> apiContext.settings().session().token()
            AuthMode.NONE -> Unit
        }
    }

    private suspend fun sendRequest(spec: RequestSpec): ApiResponse<TravelTimeDTO> {
        val response = try {
            val context = apiContext.settings()
            val apiKey = context.session().apiKey()
            val authToken = when (spec.authMode) {
                AuthMode.USER -> context.tokenStore().fetchToken(TokenStore.TokenRequest(TokenScope.USER, spec.url))
                AuthMode.USER_OR_APP ->
                    context.tokenStore().fetchToken(TokenStore.TokenRequest(TokenScope.USER_OR_APP, spec.url))
                AuthMode.COMPANY_USER -> context.session().token()
                AuthMode.NONE -> null
            }

            // Absolute URLs are sent as they are, relative ones get the configured base URL.
            val requestUrl = buildString {
                // takeUnless yields null for absolute URLs, which becomes an empty prefix.
                append(context.baseUrl().takeUnless { spec.isAbsoluteUrl } ?: "")
                append(spec.url)
            }

            // With map plus, entries in spec.extraHeaders replace default headers that have the
            // same name.
            val combinedHeaders = filterNotNullValues(
                mapOf(
                    HttpHeaders.Authorization to authToken?.let { "Bearer $it" },
                    HttpHeaders.UserAgent to
                        "${context.appName()}/${context.appId()} (${context.deviceModel()}; Android ${context.osVersion()})",
                    "X-Api-Key" to apiKey,
                )
            ) + spec.extraHeaders

            val client = apiContext.httpClient()
            HttpStatement(
                HttpRequestBuilder().apply {
                    url(requestUrl)
                    method = spec.method
                    headers {
                        // Clearing first means only the computed headers go out.
                        clear()
                        combinedHeaders.forEach { (headerName, headerValue) ->
                            append(headerName, headerValue)
                        }
                    }

                    // The content type depends only on whether form fields exist, even for GET
                    // requests.
                    if (spec.formFields.isNotEmpty()) {
                        contentType(ContentType.Application.FormUrlEncoded)
                    } else {
                        contentType(ContentType.Application.Json)
                    }
                    spec.queryParams.forEach { (parameterName, parameterValue) ->
                        parameter(parameterName, parameterValue)
                    }

                    when {
                        // An explicit body takes precedence, and form fields are then ignored.
                        spec.body != null -> setBody(spec.body)
                        spec.formFields.isNotEmpty() -> setBody(
                            FormDataContent(
                                Parameters.build {
                                    // Form fields with null values are left out of the body.
                                    spec.formFields.forEach { (field, value) ->
                                        if (value != null) append(field, value)
                                    }
                                }
                            )
                        )
                    }
                },
                client,
            ).execute()
        } catch (e: Throwable) {
            // Every failure, including local ones such as token lookup, is reported before it is
            // wrapped.
            throw apiContext.wrapError(apiContext.reportError(e), spec.allowsRetry)
        }
        return ApiResponse(response.headers, response.body<TravelTimeDTO>())
    }
}
