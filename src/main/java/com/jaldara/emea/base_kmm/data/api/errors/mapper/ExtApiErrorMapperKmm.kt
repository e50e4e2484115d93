/*
 * Turns a Ktor HttpResponse into an ApiError. The status code and encoded request path are always
 * kept. Only a response whose Content-type names JSON has its body read, leniently decoded and
 * converted into a StarbucksError. A body that fails to decode is logged and leaves starbucksError
 * null, so callers still get the HttpError.
 */
package com.jaldara.emea.base_kmm.data.api.errors.mapper

import com.jaldara.emea.base_kmm.data.api.errors.model.ApiError
import com.jaldara.emea.base_kmm.data.api.errors.model.HttpError
import com.jaldara.emea.base_kmm.data.api.errors.model.StarbucksError
import com.jaldara.emea.base_kmm.data.api.errors.model.ErrorCode
import com.jaldara.emea.base_kmm.data.api.errors.model.parsing.StarbucksErrorDTO
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.serialization.json.Json

object ExtApiErrorMapperKmm {

    /**
     * Created on first use and then reused, and ignoring unknown keys keeps extra body fields from
     * failing decoding.
     */
    private val json: Json by lazy { createJson() }

    suspend fun HttpResponse.toApiError(): ApiError {
        if (!isJsonResponse(this)) return ApiError(httpError = toHttpError(this))
        val sbError = toStarbucksError(this)
        return ApiError(starbucksError = sbError, httpError = toHttpError(this))
    }

    private fun isJsonResponse(response: HttpResponse): Boolean =
        response.headers["Content-type"]?.run {
            contains("application/json") || contains("text/json")
        } == true

    private fun toHttpError(response: HttpResponse) = HttpError(
        statusCode = response.status.value, url = response.request.url.encodedPath
    )

    private suspend fun toStarbucksError(response: HttpResponse): StarbucksError? =
        response.bodyAsText().let { body ->
            parseError(body)?.let { mapInvalidCredentials(it, body) }
        }

    /**
     * Any Throwable from decoding or from toError, such as one caused by a non-JSON body, becomes
     * null.
     */
    private fun parseError(body: String) = try {
        json.decodeFromString(StarbucksErrorDTO.serializer(), body).toError()
    } catch (exception: Throwable) {
        exception.printStackTrace()
        null
    }

    // An "invalid_grant" whose body does not mention "refresh" is reported as invalid credentials.
    private fun mapInvalidCredentials(error: StarbucksError, body: String): StarbucksError {
        // The raw body text is searched rather than the parsed fields, so an invalid_grant body
        // that mentions a refresh token keeps its original code.
        val mappedError = if (error.error == "invalid_grant" && !body.contains("refresh")) {
            error.copy(code = ErrorCode.INVALID_CREDENTIALS())
        } else error
        return mappedError
    }

    private fun createJson(): Json = Json { ignoreUnknownKeys = true }
}
