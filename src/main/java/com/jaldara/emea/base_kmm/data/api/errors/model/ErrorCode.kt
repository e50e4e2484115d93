package com.jaldara.emea.base_kmm.data.api.errors.model

// Error codes the app gives to server errors; invoking one gives the code text.
enum class ErrorCode {
    FORBIDDEN, AUTH_ERROR, INVALID_CREDENTIALS;

    operator fun invoke(): String = name
}
