/*
 * Converts a decoded payment-feature settings payload, holding one optional enabled flag per
 * payment method, into a FeaturePayEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable

@Serializable
class FeaturePayDTO(
    @JvmField val applePay: FeatureEnabledDTO?,
    val card: FeatureEnabledDTO?,
    val googlePay: FeatureEnabledDTO?,
    val svc: FeatureEnabledDTO?,
    val knet: FeatureEnabledDTO? = null,
) {
    fun toEntity(): FeaturePayEntity {
        val result = FeaturePayEntity()
        // A null method object sets the matching entity field to null rather than false.
        result.payApplePay = applePay?.enabled
        result.payCard = card?.enabled
        result.payGooglePay = googlePay?.enabled
        result.paySvc = svc?.enabled
        result.payKnet = knet?.enabled
        return result
    }
}
