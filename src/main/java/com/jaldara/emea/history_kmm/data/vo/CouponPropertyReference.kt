package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to HistoryEntity's coupon; the getter is resolved by the signature string.
internal class CouponPropertyReference :
    MutablePropertyReference1Impl(
        HistoryEntity::class.java,
        "IPackageStatsObserver\$Stub",
        "onTransact()Lcom/jaldara/emea/history_kmm/data/vo/CouponEntity;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).coupon
    }

    /**
     * Null passes the nullable cast and is stored; a non-CouponEntity value throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).coupon = value as CouponEntity?
    }

    companion object {
        @JvmField
        val INSTANCE = CouponPropertyReference()
    }
}
