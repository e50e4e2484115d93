/*
 * Holds serializable upgrade settings and copies the enabled flag, minimum version and content URL
 * into a new AppUpgradeEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.Serializable

@Serializable
class AppUpgradeDTO(
    val enabled: Boolean? = false,
    val minimumAppVersion: String? = null,
    @JvmField val contentUrl: String? = null,
) {
    /**
     * Nulls pass through unchanged; enabled defaults to false only when its key is absent, so an
     * explicit null stays null.
     */
    fun toEntity(): AppUpgradeEntity {
        val entity = AppUpgradeEntity()
        entity.enabled = this.enabled
        entity.minimumAppVersion = this.minimumAppVersion
        entity.contentUrl = this.contentUrl
        return entity
    }
}
