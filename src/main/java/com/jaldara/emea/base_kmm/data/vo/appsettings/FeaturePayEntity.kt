/*
 * Stores nullable payment-method flags in Realm and converts them into a FeaturePayDTO, wrapping
 * each flag in its own FeatureEnabledDTO.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

class FeaturePayEntity() : RealmObject {
    var payApplePay: Boolean? = null
    var payCard: Boolean? = null
    var payGooglePay: Boolean? = null
    var paySvc: Boolean? = null
    var payKnet: Boolean? = null

    /**
     * Arguments are positional, so their order must match FeaturePayDTO's constructor; null flags
     * pass through unchanged rather than becoming false.
     */
    fun toDto(): FeaturePayDTO {
        return FeaturePayDTO(
            FeatureEnabledDTO(this.payApplePay),
            FeatureEnabledDTO(this.payCard),
            FeatureEnabledDTO(this.payGooglePay),
            FeatureEnabledDTO(this.paySvc),
            FeatureEnabledDTO(this.payKnet)
        )
    }
}
