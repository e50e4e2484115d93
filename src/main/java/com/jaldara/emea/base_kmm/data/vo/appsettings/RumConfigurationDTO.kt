/*
 * Holds RUM settings decoded with kotlinx.serialization and copies them into a
 * RumConfigurationEntity, with the nested trace, session and session-replay objects converted by
 * their own toEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

/**
 * Only sessionReplay has a default, so it may be left out when the class is built or decoded.
 */
@Serializable
class RumConfigurationDTO(
    val enabled: Boolean?,
    val clientToken: String?,
    val applicationId: String?,
    val environment: String?,
    val trace: RumTraceDTO?,
    val session: RumSessionDTO?,
    val sessionReplay: RumSessionDTO? = null
) {
    fun toEntity() =
        RumConfigurationEntity().also {
            it.enabled = this.enabled
            it.clientToken = this.clientToken
            it.applicationId = this.applicationId
            it.environment = this.environment
            // Safe calls keep an absent nested block as null on the entity instead of converting
            // it.
            it.trace = this.trace?.toEntity()
            it.session = this.session?.toEntity()
            it.sessionReplay = this.sessionReplay?.toEntity()
        }
}
