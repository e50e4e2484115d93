/*
 * Exposes a shared mutable property reference that gets and sets the integer id of an
 * AppSettingsMarketEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class AppSettingsMarketEntityIdProperty : MutablePropertyReference1Impl(AppSettingsMarketEntity::class.java, "asBinder", "bcc00630063c0063()I", 0) {
    override fun get(receiver: Any?): Any = (receiver as AppSettingsMarketEntity).id

    /**
     * The cast to non-null Int makes a null value throw, so id cannot be cleared through this
     * reference.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).id = value as Int
    }

    companion object {
        @JvmField
        val INSTANCE = AppSettingsMarketEntityIdProperty()
    }
}
