/*
 * Binds a mutable property reference to CouponEntity, where reads return onTransact() and writes
 * pass the String to setTitle.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object TransactProperty : MutablePropertyReference1Impl(CouponEntity::class.java, "onGetStatsCompleted", "onTransact()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        // Each call casts the receiver to CouponEntity, so any other object throws.
        return (receiver as CouponEntity).onTransact()
    }

    override fun set(receiver: Any?, value: Any) {
        (receiver as CouponEntity).setTitle(value as String)
    }
}
