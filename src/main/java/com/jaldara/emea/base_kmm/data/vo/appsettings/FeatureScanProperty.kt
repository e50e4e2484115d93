/*
 * Exposes the scan field of AppSettingsMarketEntity, typed FeatureScanEntity, through the untyped
 * get and set of a mutable property reference.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object FeatureScanProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "bcc006300630063c",
        "read()Lcom/jaldara/emea/base_kmm/data/vo/appsettings/FeatureScanEntity;",
        0
    ) {
    /**
     * A null value fails the non-null cast, so scan keeps its earlier value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).scan = value as FeatureScanEntity
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).scan
    }
}
