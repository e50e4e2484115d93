/*
 * Serializable settings object that converts itself into a RumSessionEntity by copying its two
 * values across.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

@Serializable
class RumSessionDTO(
        val sampleRate: Int?,
        val viewTrackingEnabled: Boolean? = false
){
    /**
     * Builds a new entity and copies both nullable fields unchanged, so nulls reach it; an omitted
     * viewTrackingEnabled decodes as false.
     */
    fun toEntity(): RumSessionEntity {
        val rumSessionEntity = RumSessionEntity()
        rumSessionEntity.sampleRate = sampleRate
        rumSessionEntity.viewTrackingEnabled = viewTrackingEnabled
        return rumSessionEntity
    }
}
