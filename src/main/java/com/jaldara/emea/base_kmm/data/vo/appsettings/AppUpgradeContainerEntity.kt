/*
 * Stores an optional required-upgrade record in Realm and converts it to a DTO.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

class AppUpgradeContainerEntity : RealmObject {
    var requiredUpgrade: AppUpgradeEntity? = null

    /**
     * A null requiredUpgrade passes null into the DTO.
     */
    fun toDto(): AppUpgradeContainerDTO = AppUpgradeContainerDTO(
        requiredUpgrade?.toDto()
    )
}
