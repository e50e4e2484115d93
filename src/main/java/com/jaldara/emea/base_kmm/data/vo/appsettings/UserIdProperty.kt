/*
 * Exposes the String userId of AppSettingsMarketEntity as a mutable property reference for generic
 * reading and writing.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserIdProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "userId",
        "getUserId()Ljava/lang/String;",
        0
    ) {
    /**
     * The cast is to non-null String, so a null value throws rather than clearing the id.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).userId = value as String
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).userId
    }
}
