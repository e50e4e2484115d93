/*
 * Gives get and set access to a CouponEntity String by reading bc00630063c0063c() and writing
 * through setPosCouponCode.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PosCouponCodeProperty : MutablePropertyReference1Impl(CouponEntity::class.java, "IPackageStatsObserver", "bc00630063c0063c()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CouponEntity).bc00630063c0063c()
    }

    /**
     * The casts throw for a receiver that is not a CouponEntity or a value that is not a String.
     */
    override fun set(receiver: Any?, value: Any) {
        (receiver as CouponEntity).setPosCouponCode(value as String)
    }
}
