/*
 * Holds an optional Starbucks-level error and an optional HTTP error, and each query delegates to
 * the part it concerns, answering false or null when that part is absent.
 */
package com.jaldara.emea.base_kmm.data.api.errors.model

data class ApiError(
    val starbucksError: StarbucksError? = null,
    @JvmField val httpError: HttpError? = null
) {

    fun hasStarbucksCode(): Boolean = starbucksError?.hasCode() ?: false

    fun isErrorCode(errorCode: String): Boolean = starbucksError?.isCode(errorCode) ?: false

    fun errorCode(): String? = starbucksError?.code

    fun hasHttpStatus(statusCode: Int): Boolean = httpError?.matchesStatus(statusCode) ?: false

    fun httpStatusCode(): Int? = httpError?.statusCode

    fun hasStarbucksLinks(): Boolean = starbucksError?.hasLinks() ?: false
}
