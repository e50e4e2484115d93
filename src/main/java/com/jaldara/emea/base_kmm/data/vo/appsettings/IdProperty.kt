/*
 * Singleton property reference that reads and writes the Int id of an AppSettingsMarketEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IdProperty : MutablePropertyReference1Impl(
    AppSettingsMarketEntity::class.java,
    "id",
    "getId()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AppSettingsMarketEntity).id
    /**
     * Null, Long or other non-Int values throw instead of being converted.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).id = value as Int
    }
}
