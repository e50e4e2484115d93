/*
 * Stores the rum section of the app settings as a Realm object and turns it back into a
 * RumConfigurationDTO. The trace and session parts are stored as their own nested entities.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

// Stored monitoring (rum) section of the app settings.
open class RumConfigurationEntity : RealmObject {
    var enabled: Boolean? = null
    var clientToken: String? = null
    var applicationId: String? = null
    var environment: String? = null
    var trace: RumTraceEntity? = null
    var session: RumSessionEntity? = null
    var sessionReplay: RumSessionEntity? = null

    /**
     * A nested entity that is null stays null in the DTO rather than getting a default.
     * sessionReplay converts with the same entity type as session.
     */
    fun toDto(): RumConfigurationDTO =
        RumConfigurationDTO(enabled, clientToken, applicationId, environment, trace?.toDto(), session?.toDto(), sessionReplay?.toDto())
}
