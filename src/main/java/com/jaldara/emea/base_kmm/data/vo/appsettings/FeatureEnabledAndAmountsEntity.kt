/*
 * Realm-stored settings record holding an optional enabled flag and two lists of amounts, which
 * toDTO passes to a FeatureEnabledAndAmountsDTO.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

open class FeatureEnabledAndAmountsEntity : RealmObject {
    /**
     * Nullable with no default value, so toDTO forwards null unchanged.
     */
    var enabled: Boolean? = null

    var amounts: RealmList<Double> = realmListOf()

    var thresholdAmounts: RealmList<Double> = realmListOf()

    fun toDTO(): FeatureEnabledAndAmountsDTO = FeatureEnabledAndAmountsDTO(
        enabled,
        amounts,
        thresholdAmounts,
    )
}
