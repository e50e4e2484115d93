/*
 * Singleton property reference that reads and writes rumConfiguration on an
 * AppSettingsMarketEntity receiver.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RumConfigurationProperty : MutablePropertyReference1Impl(
    AppSettingsMarketEntity::class.java,
    "rumConfiguration",
    "getRumConfiguration()Lcom/jaldara/emea/base_kmm/data/vo/appsettings/RumConfigurationEntity;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as AppSettingsMarketEntity).rumConfiguration

    /**
     * The cast is to the non-null RumConfigurationEntity, so a null value throws and the current
     * configuration stays in place.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).rumConfiguration = value as RumConfigurationEntity
    }
}
