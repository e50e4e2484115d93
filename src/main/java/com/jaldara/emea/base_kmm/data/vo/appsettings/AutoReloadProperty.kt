/*
 * Singleton property reference that reads and writes autoReload on an AppSettingsMarketEntity
 * receiver.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object AutoReloadProperty : MutablePropertyReference1Impl(
    AppSettingsMarketEntity::class.java,
    "autoReload",
    "getAutoReload()Lcom/jaldara/emea/base_kmm/data/vo/appsettings/FeatureEnabledAndAmountsEntity;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AppSettingsMarketEntity).autoReload
    /**
     * Both casts are to non-null types, so a null receiver or a value that is not a
     * FeatureEnabledAndAmountsEntity throws before anything is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).autoReload = value as FeatureEnabledAndAmountsEntity
    }
}
