/*
 * Stores optional app upgrade settings as a Realm object and turns them into an AppUpgradeDTO.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

@Suppress("SpellCheckingInspection")
class AppUpgradeEntity: RealmObject {
    var enabled: Boolean? = null
    var minimumAppVersion: String? = null
    var contentUrl: String? = null

    fun toDto(): AppUpgradeDTO {
        // Passes the three nullable fields through positionally, without defaults.
        return AppUpgradeDTO(enabled, minimumAppVersion, contentUrl)
    }
}
