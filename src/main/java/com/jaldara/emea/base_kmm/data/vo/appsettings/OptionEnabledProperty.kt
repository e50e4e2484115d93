/*
 * Gives generic get and set access to the nullable Boolean optionEnabled of
 * AppSettingsMarketEntity via a mutable property reference.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object OptionEnabledProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "bccc00630063c",
        "PackageStats()Ljava/lang/Boolean;",
        0
    ) {
    /**
     * Null passes the Boolean? cast and is stored, while a non-Boolean value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).optionEnabled = value as Boolean?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).optionEnabled
    }
}
