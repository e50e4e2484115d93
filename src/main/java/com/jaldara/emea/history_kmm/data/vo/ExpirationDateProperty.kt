/*
 * Exposes a read-write property reference on CouponEntity, where reads call the backquoted getter
 * and writes call setExpirationDate.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * The descriptor string given to the superclass names a method that takes no arguments and returns
 * a String.
 */
internal object ExpirationDateProperty : MutablePropertyReference1Impl(CouponEntity::class.java, "b006300630063c0063c", "IPackageStatsObserver\$Stub\$dppppp()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CouponEntity).`IPackageStatsObserver$Stub$dppppp`()
    }

    override fun set(receiver: Any?, value: Any) {
        (receiver as CouponEntity).setExpirationDate(value as String)
    }
}
