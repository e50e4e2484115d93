/*
 * Holds either an HTTP outcome (code, value, message, headers) or a failure cause with those
 * fields null. Status checks delegate to HttpStatusCodes and return false when code is null.
 */
package core

import shared.HttpStatusUtil as HttpStatusCodes

internal data class ApiResult<T>(
    val code: Int?,
    val value: T?,
    @JvmField val message: String?,
    @JvmField val headers: Map<String, String>?,
    val cause: Throwable?,
) {
    constructor(
        code: Int,
        value: T?,
        message: String?,
        headers: Map<String, String>?,
    ) : this(code, value, message, headers, null)

    /**
     * A cause-only result has a null code, so every status check is false.
     */
    constructor(cause: Throwable) : this(null, null, null, null, cause)

    /**
     * Transform runs even when value is null, and the other fields are reused.
     */
    fun <R> map(transform: (T?) -> R): ApiResult<R> =
        ApiResult(code, transform(value), message, headers, cause)

    val isSuccess: Boolean get() = code?.let(HttpStatusCodes::isSuccess) ?: false
    val isServerError: Boolean get() = code?.let(HttpStatusCodes::isServerError) ?: false
    val isClientError: Boolean get() = code?.let(HttpStatusCodes::isClientError) ?: false

    // 429 Too Many Requests
    val isRateLimited: Boolean get() = code == 429
}
