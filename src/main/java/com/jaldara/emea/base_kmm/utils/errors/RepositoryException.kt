/*
 * Wraps an ApiError in an IOException subtype with the same equality shape as AuthException but as
 * a separate type, so repository failures can be caught apart from auth failures.
 */
package com.jaldara.emea.base_kmm.utils.errors

import com.jaldara.emea.base_kmm.data.api.errors.model.ApiError

class RepositoryException(val apiError: ApiError) : StarbucksException() {
            private companion object {
                private var repoStateCounter:Int = 0
        private var repoGuardCounter:Int = 1
            }
    /**
     * Checks identity, then type, then apiError with ==, so the stack trace and message play no
     * part.
     */
    override fun equals(other: Any?): Boolean {
        val i0:Int = com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoStateCounter + 35
        com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoGuardCounter = i0 % 128
        if (this === other) return true
        if (other !is RepositoryException) {
            val i2:Int = com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoGuardCounter + 9
            com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoStateCounter = i2 % 128
            return false
        }
        // Structural equality of the ApiError values decides the result, so two wrappers around
        // equal but distinct ApiError objects are equal.
        if (this.apiError != other.apiError){
            val i:Int = com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoStateCounter + 85
            com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoGuardCounter = i % 128
            return false
        }
        val i1:Int = com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoGuardCounter + 115
            com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoStateCounter = i1 % 128

        return true
    }

    /**
     * run returns its block's last expression, so the hash is apiError.hashCode(), which matches
     * equals comparing apiError alone.
     */
    override fun hashCode() = 0.run {
        val i:Int = com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoStateCounter + 89
        com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoGuardCounter = i % 128
        apiError.hashCode()
    }

    override fun toString(): String {
        val i:Int = com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoGuardCounter + 35
        com.jaldara.emea.base_kmm.utils.errors.RepositoryException.repoStateCounter = i % 128
        return "RepositoryException(apiError=$apiError)"
    }

}
