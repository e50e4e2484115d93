/*
 * Serializable credential fields, each nullable and defaulting to null, with a conversion that
 * copies them into a CredentialsEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

@Serializable
data class CredentialsDTO(
    val merchantId: String? = null,
    val accessKeyId: String? = null,
    val secretAccessKey: String? = null,
    val baseAddress: String? = null
) {
    fun toEntity(): CredentialsEntity {
        return CredentialsEntity().apply {
            // Inside apply, bare names resolve to the entity's same-named properties, so the
            // labeled this@CredentialsDTO is needed; nulls copy across unchanged.
            this.merchantId = this@CredentialsDTO.merchantId
            this.accessKeyId = this@CredentialsDTO.accessKeyId
            this.secretAccessKey = this@CredentialsDTO.secretAccessKey
            this.baseAddress = this@CredentialsDTO.baseAddress
        }
    }
}
