/*
 * Exposes the pay field of AppSettingsMarketEntity, typed FeaturePayEntity, as a mutable property
 * reference with cast-based get and set.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FeaturePayProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "bcc00630063c0063",
        "writeToParcel()Lcom/jaldara/emea/base_kmm/data/vo/appsettings/FeaturePayEntity;",
        0
    ) {
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).pay = value as FeaturePayEntity
    }

    /**
     * Returns the stored FeaturePayEntity unchanged, and the receiver cast is the only check.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).pay
    }
}
