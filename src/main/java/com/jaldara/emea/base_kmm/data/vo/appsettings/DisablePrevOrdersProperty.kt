/*
 * Reads and writes the nullable Boolean disablePrevOrders of AppSettingsMarketEntity through the
 * generic get and set of a property reference.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object DisablePrevOrdersProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "onGetStatsCompleted",
        "bccc00630063c()Ljava/lang/Boolean;",
        0
    ) {
    /**
     * A receiver other than AppSettingsMarketEntity fails the cast with ClassCastException, while
     * a null value is stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).disablePrevOrders = value as Boolean?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).disablePrevOrders
    }
}
