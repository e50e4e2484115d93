/*
 * Deserializes scan feature settings holding two nullable enabled flags and copies them into a new
 * FeatureScanEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FeatureScanDTO (

    val id: FeatureEnabledDTO?,

    @SerialName("svc")
    val service: FeatureEnabledDTO?,
) {
    fun toEntity(): FeatureScanEntity {
        val instance = FeatureScanEntity()
        // A null id object leaves scanId null rather than false.
        instance.scanId = id?.enabled
        instance.scanSvc = service?.enabled
        return instance
    }
}
