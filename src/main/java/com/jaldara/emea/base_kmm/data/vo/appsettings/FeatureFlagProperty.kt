/*
 * Singleton property reference giving get and set access to the nullable featureFlag of an
 * AppSettingsMarketEntity.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FeatureFlagProperty : MutablePropertyReference1Impl(
    AppSettingsMarketEntity::class.java,
    "toString",
    "createFromParcel()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as AppSettingsMarketEntity).featureFlag

    /**
     * The Boolean? cast lets null through, so setting null clears the flag.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).featureFlag = value as Boolean?
    }
}
