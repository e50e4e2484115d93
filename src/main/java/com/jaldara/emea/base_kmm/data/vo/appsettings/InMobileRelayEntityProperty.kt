/*
 * Singleton property reference that reads and writes inMobileRelay on an AppSettingsMarketEntity
 * receiver.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object InMobileRelayEntityProperty : MutablePropertyReference1Impl(
    AppSettingsMarketEntity::class.java,
    "IPackageStatsObserver\$Stub\$dppppp",
    "bcc0063cc0063()Lcom/jaldara/emea/base_kmm/data/vo/appsettings/InMobileRelayEntity;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as AppSettingsMarketEntity).inMobileRelay
    /**
     * Only an InMobileRelayEntity is accepted; null or any other type throws, so this setter never
     * sets the field to null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).inMobileRelay = value as InMobileRelayEntity
    }
}
