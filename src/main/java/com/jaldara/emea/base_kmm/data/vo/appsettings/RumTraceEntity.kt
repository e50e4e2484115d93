/*
 * Persists RUM trace settings as a Realm object and maps them to a RumTraceDTO.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

open class RumTraceEntity : RealmObject {
    /**
     * Stays null until a sample rate is assigned.
     */
    var sampleRate: Long? = null
    var domains: RealmList<String> = realmListOf()

    fun toDto(): RumTraceDTO = RumTraceDTO(
        sampleRate = sampleRate,
        domains = domains,
    )
}
