/*
 * Singleton property reference giving get and set access to the nullable featureToggle of an
 * AppSettingsMarketEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FeatureToggleProperty : MutablePropertyReference1Impl(
    AppSettingsMarketEntity::class.java,
    "PackageStats\$1",
    "RemoteActionCompatParcelizer()Ljava/lang/Boolean;",
    0
) {
    /**
     * Returns the boxed Boolean or null; a receiver of any other type throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? =
        (receiver as AppSettingsMarketEntity).featureToggle

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).featureToggle = value as Boolean?
    }
}
