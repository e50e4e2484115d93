/*
 * Wraps the nullable Boolean partnerDiscount of AppSettingsMarketEntity in a mutable property
 * reference whose get and set cast the receiver first.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PartnerDiscountProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "b00630063c0063c0063",
        "describeContents()Ljava/lang/Boolean;",
        0
    ) {
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).partnerDiscount = value as Boolean?
    }

    /**
     * Returns true, false or null exactly as stored, and the reference supplies no default.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).partnerDiscount
    }
}
