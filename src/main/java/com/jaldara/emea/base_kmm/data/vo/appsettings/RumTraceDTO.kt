/*
 * Holds deserialized trace settings and turns them into a new RumTraceEntity for Realm storage.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable

@Serializable
class RumTraceDTO(
    val sampleRate: Long?,
    val domains: List<String>
) {
    fun toEntity(): RumTraceEntity {
        val entity = RumTraceEntity()
        entity.sampleRate = sampleRate
        // The plain list becomes a RealmList to fit the entity's field.
        entity.domains = domains.toRealmList()
        return entity
    }
}
