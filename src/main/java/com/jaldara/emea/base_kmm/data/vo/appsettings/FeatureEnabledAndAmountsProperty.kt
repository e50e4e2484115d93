/*
 * Maps a mutable property reference onto the reload field of AppSettingsMarketEntity, which holds
 * a FeatureEnabledAndAmountsEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FeatureEnabledAndAmountsProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "PackageStats",
        "PackageStats$1()Lcom/jaldara/emea/base_kmm/data/vo/appsettings/FeatureEnabledAndAmountsEntity;",
        0
    ) {
    /**
     * Only a non-null FeatureEnabledAndAmountsEntity passes the cast, so null or any other type
     * throws before the field changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).reload = value as FeatureEnabledAndAmountsEntity
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).reload
    }
}
