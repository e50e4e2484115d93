/*
 * Stores two nullable RUM session settings as a Realm object and copies them into a RumSessionDTO.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

open class RumSessionEntity : RealmObject {
    var sampleRate: Int? = null
    var viewTrackingEnabled: Boolean? = null

    /**
     * Passes both values positionally, sample rate first, and unset nulls stay null.
     */
    fun toDto(): RumSessionDTO {
        return RumSessionDTO(this.sampleRate, this.viewTrackingEnabled)
    }
}
