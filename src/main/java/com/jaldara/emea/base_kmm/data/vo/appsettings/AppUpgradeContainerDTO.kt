/*
 * A serializable container for an optional required-upgrade DTO, which toEntity converts into an
 * AppUpgradeContainerEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

@Serializable
class AppUpgradeContainerDTO(val requiredUpgrade: AppUpgradeDTO? = null) {

    fun toEntity(): AppUpgradeContainerEntity = AppUpgradeContainerEntity().apply {
        // The label picks the DTO's field over the entity's own field inside apply, and a null DTO
        // stays null.
        requiredUpgrade = this@AppUpgradeContainerDTO.requiredUpgrade?.toEntity()
    }
}
