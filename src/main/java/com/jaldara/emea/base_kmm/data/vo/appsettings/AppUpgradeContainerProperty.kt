/*
 * Singleton property reference that reads and writes the upgrade container of an
 * AppSettingsMarketEntity passed as the receiver.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object AppUpgradeContainerProperty : MutablePropertyReference1Impl(
    AppSettingsMarketEntity::class.java,
    "bc0063cc00630063",
    "newArray()Lcom/jaldara/emea/base_kmm/data/vo/appsettings/AppUpgradeContainerEntity;",
    0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as AppSettingsMarketEntity).upgrade

    /**
     * A null value or one of another type fails the cast before the assignment, so upgrade keeps
     * its old value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).upgrade =
            value as AppUpgradeContainerEntity
    }
}
