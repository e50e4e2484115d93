/*
 * Turns an HTTP error response into an ApiErrorResult. The status code and encoded path always go
 * into a RequestInfo. A JSON body, detected from the Content-type header, is decoded into the
 * error DTO and mapped to an ApiError. A decode failure prints its stack trace and leaves apiError
 * null. An "invalid_grant" error gets its errorCode adjusted by the raw body text.
 */
package o

import com.jaldara.emea.base_kmm.data.api.errors.model.parsing.StarbucksErrorDTO
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.serialization.json.Json

object PanoramaParser {

    /**
     * Lazy, so the configured Json is built once, on the first parse; ignoreUnknownKeys lets extra
     * fields pass instead of failing the decode.
     */
    private val json: Json by lazy {
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            allowSpecialFloatingPointValues = true
            useArrayPolymorphism = true
            coerceInputValues = true
        }
    }

    suspend fun HttpResponse.parseResponse(): ApiErrorResult {
        if (!isJsonResponse(this)) {
            return ApiErrorResult(failureAction = createOptions(this))
        }

        return ApiErrorResult(
            apiError = readBodyText(this),
            failureAction = createOptions(this),
        )
    }

    private fun isJsonResponse(response: HttpResponse): Boolean {
        // A missing header counts as non-JSON. The check is a substring test, so
        // "application/json; charset=utf-8" passes.
        val contentType = response.headers["Content-type"] ?: return false

        return contentType.contains("application/json") ||
                contentType.contains("text/json")
    }

    private fun createOptions(response: HttpResponse): RequestInfo {
        return RequestInfo(
            statusCode = response.status.value,
            url = response.request.url.encodedPath,
        )
    }

    private suspend fun readBodyText(response: HttpResponse): ApiError? {
        // The text is kept because applyInvalidGrant needs the raw body after decoding.
        val body = response.bodyAsText()
        return parseError(
            body = body
        )?.let {
            applyInvalidGrant(
                error = it,
                body = body,
            )
        }
    }

    private fun parseError(body: String): ApiError? {
        return try {
            json.decodeFromString(
                deserializer = StarbucksErrorDTO.serializer(),
                string = body,
            ).toApiError()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    private fun applyInvalidGrant(error: ApiError, body: String): ApiError {
        return if (error.error == "invalid_grant") {
            when {
                // "refresh" anywhere in the raw body, not only in a field, keeps the decoded code;
                // otherwise it becomes INVALID_CREDENTIALS.
                body.contains("refresh") -> {
                    error
                }

                else -> {
                    error.copy(
                        errorCode = ErrorCode.INVALID_CREDENTIALS(),
                    )
                }
            }
        } else {
            error
        }
    }
}
