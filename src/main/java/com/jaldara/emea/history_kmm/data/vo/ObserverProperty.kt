/*
 * Wraps CouponEntity as a mutable property reference, where get reads bccc00630063c() and set
 * writes through setName.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ObserverProperty : MutablePropertyReference1Impl(CouponEntity::class.java, "IPackageStatsObserver\$Stub", "bccc00630063c()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        // The receiver must be a CouponEntity, or the cast throws before any getter runs.
        return (receiver as CouponEntity).bccc00630063c()
    }

    override fun set(receiver: Any?, value: Any) {
        (receiver as CouponEntity).setName(value as String)
    }
}
