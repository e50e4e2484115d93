/*
 * Persists one token set per token type in Realm and copies its fields into a TokenDTO.
 */
package com.jaldara.emea.auth.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class TokenEntity : RealmObject {
    /** Public API */
    @PrimaryKey
    public var tokenType: String? = null
    public var accessToken: String? = null
    public var refreshToken: String? = null
    public var expiresIn: Long = 0
    public var expiresTime: Long = 0

    fun toDto() = TokenDTO(accessToken, refreshToken, expiresIn, expiresTime)
}
