package com.jaldara.emea.base_kmm.data.api.errors.model

/** Error codes the app tells apart; FORBIDDEN is also any answer with HTTP status 403. */
enum class StarbucksErrorCode(private val code: String, val httpStatus: Int? = null) {
    FORBIDDEN("FORBIDDEN", 403),
    AUTH_ERROR("AUTH_ERROR"),
    INVALID_CREDENTIALS("INVALID_CREDENTIALS");

    operator fun invoke(): String = code
}
