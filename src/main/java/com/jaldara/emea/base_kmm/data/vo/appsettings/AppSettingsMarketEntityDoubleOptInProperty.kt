/*
 * Exposes a shared mutable property reference that reads and writes doubleOptIn on an
 * AppSettingsMarketEntity, which is passed as an untyped receiver and cast before each access.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class AppSettingsMarketEntityDoubleOptInProperty : MutablePropertyReference1Impl(AppSettingsMarketEntity::class.java, "b006300630063c0063c", "IPackageStatsObserver\$Stub\$dppppp()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AppSettingsMarketEntity).doubleOptIn

    /**
     * The receiver must be an AppSettingsMarketEntity and the value a Boolean or null, or the cast
     * throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).doubleOptIn = value as Boolean?
    }

    companion object {
        @JvmField
        val INSTANCE = AppSettingsMarketEntityDoubleOptInProperty()
    }
}
