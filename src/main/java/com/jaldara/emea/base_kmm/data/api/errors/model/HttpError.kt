/*
 * Pairs a response status code with the request path, and matchesStatus needs exact equality.
 */
package com.jaldara.emea.base_kmm.data.api.errors.model

data class HttpError(
    val statusCode: Int,
    @JvmField val url: String
) {
    fun matchesStatus(code: Int): Boolean = code == statusCode
}
