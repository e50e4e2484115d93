/*
 * Wraps an ApiError in an IOException subtype whose equality and hash depend only on that error,
 * so instances made from equal ApiError values compare equal.
 */
package com.jaldara.emea.base_kmm.utils.errors

import com.jaldara.emea.base_kmm.data.api.errors.model.ApiError

/**
 * No message is passed up, so message is null and the error details live only in apiError.
 */
class AuthException(val apiError: ApiError) : StarbucksException() {
            private companion object {
                private var authPackageCounter:Int = 0
        private var authStateCounter:Int = 1
            }
    override fun equals(other: Any?): Boolean {
        val i:Int = com.jaldara.emea.base_kmm.utils.errors.AuthException.authPackageCounter + 67
        com.jaldara.emea.base_kmm.utils.errors.AuthException.authStateCounter = i % 128
        if (this === other) {
            val i2:Int = com.jaldara.emea.base_kmm.utils.errors.AuthException.authStateCounter + 113
            com.jaldara.emea.base_kmm.utils.errors.AuthException.authPackageCounter = i2 % 128
            return true
        }
        // The is check rejects RepositoryException, so an AuthException never equals one, even
        // when both hold the same ApiError.
        if (other !is AuthException) {
            return false
        }
        return this.apiError == other.apiError
    }

    override fun hashCode(): Int {
        val i:Int = com.jaldara.emea.base_kmm.utils.errors.AuthException.authPackageCounter + 35
        com.jaldara.emea.base_kmm.utils.errors.AuthException.authStateCounter = i % 128
        // Using the ApiError's own hash keeps hashCode consistent with equals, which compares
        // apiError alone.
        val hashCode:Int = apiError.hashCode()
        val i2:Int = com.jaldara.emea.base_kmm.utils.errors.AuthException.authPackageCounter + 103
        com.jaldara.emea.base_kmm.utils.errors.AuthException.authStateCounter = i2 % 128
        return hashCode
    }

    override fun toString(): String {
        val i:Int = com.jaldara.emea.base_kmm.utils.errors.AuthException.authPackageCounter + 123
        com.jaldara.emea.base_kmm.utils.errors.AuthException.authStateCounter = i % 128
        return "AuthException(apiError=$apiError)"
    }

}
