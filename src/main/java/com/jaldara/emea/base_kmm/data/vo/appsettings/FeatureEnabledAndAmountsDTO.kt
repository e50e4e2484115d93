/*
 * Carries a serializable feature setting, made up of an enabled flag and two lists of amounts, and
 * converts it into a FeatureEnabledAndAmountsEntity for Realm storage.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import util.orFalse
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import kotlinx.serialization.Serializable

/**
 * All three properties default to null, so kotlinx.serialization treats each as optional and still
 * decodes a payload that lacks any of them.
 */
@Serializable
class FeatureEnabledAndAmountsDTO(
    val enabled: Boolean? = null,
    val amounts: List<Double>? = null,
    val thresholdAmounts: List<Double>? = null,
) {
    // Missing lists become empty realm lists on the entity
    fun toEntity() = FeatureEnabledAndAmountsEntity().apply {
        this.enabled = this@FeatureEnabledAndAmountsDTO.enabled.orFalse()
        this.amounts = this@FeatureEnabledAndAmountsDTO.amounts?.toRealmList()
            ?: realmListOf()
        this.thresholdAmounts = this@FeatureEnabledAndAmountsDTO.thresholdAmounts?.toRealmList()
            ?: realmListOf()
    }
}
