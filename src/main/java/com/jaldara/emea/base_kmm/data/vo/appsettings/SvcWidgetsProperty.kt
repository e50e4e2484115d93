/*
 * Singleton property reference giving get and set access to the nullable svcWidgets flag of an
 * AppSettingsMarketEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SvcWidgetsProperty : MutablePropertyReference1Impl(
    AppSettingsMarketEntity::class.java,
    "writeToParcel",
    "bcccc00630063()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AppSettingsMarketEntity).svcWidgets
    /**
     * Null is accepted and stored; a value that is not a Boolean throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).svcWidgets = value as Boolean?
    }
}
