/*
 * Decodes a token response from JSON and copies it into a TokenEntity tagged with the source
 * type's name, keeping both the relative lifetime and an absolute expiry time.
 */
package com.jaldara.emea.auth.models

import kotlinx.datetime.Clock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TokenDTO(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("expires_in")
    private val expiresIn: Long = 0,
    // Absolute expiry in epoch milliseconds, derived from expiresIn when not given
    @Transient
    var expiresAt: Long = Clock.System.now().toEpochMilliseconds() + expiresIn * 1000,
    @SerialName("requires_account_verification")
    val requiresAccountVerification: Boolean? = false
) {
    fun toEntity(source: TokenEntityType) = TokenEntity().apply {
        tokenType = source.name
        accessToken = this@TokenDTO.accessToken
        refreshToken = this@TokenDTO.refreshToken
        expiresIn = this@TokenDTO.expiresIn
        // Since expiresAt is transient, decoding recomputes it from the clock at construction, so
        // expires_in 3600 yields now plus 3,600,000 ms.
        expiresTime = this@TokenDTO.expiresAt
    }
}
