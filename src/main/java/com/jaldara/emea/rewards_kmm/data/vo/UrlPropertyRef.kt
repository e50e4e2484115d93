/*
 * Provides reflective get and set for CouponEntity's url property, casting the receiver and value
 * before each access.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable property reference to a String property of [CouponEntity]. */
internal object UrlPropertyRef : MutablePropertyReference1Impl(
    CouponEntity::class.java, "onTransact", "bcc0063cc0063()Ljava/lang/String;",
    0
) {
    /**
     * Fails with a cast error unless the receiver is a CouponEntity.
     */
    override fun `get`(receiver: Any?): Any? = (receiver as CouponEntity).url

    override fun `set`(receiver: Any?, value: Any?) {
        (receiver as CouponEntity).url = value as String
    }
}
