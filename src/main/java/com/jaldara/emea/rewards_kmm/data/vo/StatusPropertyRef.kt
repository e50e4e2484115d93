/*
 * Wraps CouponEntity's status as a mutable property reference, so code holding only Any? values
 * can read and assign it.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable property reference to a String property of [CouponEntity]. */
internal object StatusPropertyRef : MutablePropertyReference1Impl(
    CouponEntity::class.java, "bc00630063c0063c", "b00630063c0063c0063()Ljava/lang/String;",
    0
) {
    override fun `get`(receiver: Any?): Any? = (receiver as CouponEntity).status

    /**
     * Null or non-String values throw before status changes.
     */
    override fun `set`(receiver: Any?, value: Any?) {
        (receiver as CouponEntity).status = value as String
    }
}
