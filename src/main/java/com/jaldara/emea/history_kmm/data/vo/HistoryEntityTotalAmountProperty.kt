/*
 * Wraps HistoryEntity.totalAmount as a mutable property reference whose getter and setter cast the
 * untyped receiver to HistoryEntity.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HistoryEntityTotalAmountProperty : MutablePropertyReference1Impl(HistoryEntity::class.java, "IPackageStatsObserver\$Stub\$dppppp", "PackageStats()D", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).totalAmount
    }

    /**
     * Any Number is converted, so an Int 12 is stored as 12.0.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).totalAmount = (value as Number).toDouble()
    }
}
