/*
 * Reflective mutable property over MenuEntity: get reads describeContents(), set writes through
 * setPackageStats.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object PackageStatsReference :
    MutablePropertyReference1Impl(MenuEntity::class.java, "PackageStats", "describeContents()J", 0) {
    public override operator fun get(receiver: Any?): Any? = (receiver as
            MenuEntity).describeContents()

    /**
     * Any Number converts to Long, so Int 3 becomes 3L, while null or a non-Number throws.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).setPackageStats((value as Number).toLong())
    }
}
