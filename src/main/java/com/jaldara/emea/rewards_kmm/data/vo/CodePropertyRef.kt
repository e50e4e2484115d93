/*
 * Wraps CouponEntity's code property as a mutable property reference whose get and set cast the
 * untyped receiver and value before touching it.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable property reference to a String property of [CouponEntity]. */
internal object CodePropertyRef : MutablePropertyReference1Impl(
    CouponEntity::class.java, "onGetStatsCompleted", "bccc00630063c()Ljava/lang/String;",
    0
) {
    override fun `get`(receiver: Any?): Any? = (receiver as CouponEntity).code

    /**
     * A null value fails the String cast and throws, so this reference never stores null.
     */
    override fun `set`(receiver: Any?, value: Any?) {
        (receiver as CouponEntity).code = value as String
    }
}
