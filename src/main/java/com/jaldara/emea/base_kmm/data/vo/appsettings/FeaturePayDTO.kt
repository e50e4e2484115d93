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
    /**
     * A missing payment section passes null, not false, to its setter, so absent and disabled stay
     * distinct.
     */
    fun toEntity(): FeaturePayEntity {
        val result = FeaturePayEntity()
        result.setPayApplePay(applePay?.enabled)
        result.setPayCard(card?.enabled)
        result.setPayGooglePay(googlePay?.enabled)
        result.setPaySvc(svc?.enabled)
        // knet defaults to null, so a payload without it still decodes.
        result.setPayKnet(knet?.enabled)
        return result
    }
}
