/*
 * Exposes CouponEntity's expirationDate as a readable, writable reference, so callers holding only
 * Any? values can access it; each call casts its arguments to the expected types.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable property reference to a String property of [CouponEntity]. */
internal object ExpirationDatePropertyRef : MutablePropertyReference1Impl(
    CouponEntity::class.java, "IPackageStatsObserver\$Stub",
    "bc00630063c0063c()Ljava/lang/String;", 0
) {
    override fun `get`(receiver: Any?): Any? = (receiver as CouponEntity).expirationDate

    /**
     * Writing null fails the String cast and throws.
     */
    override fun `set`(receiver: Any?, value: Any?) {
        (receiver as CouponEntity).expirationDate = value as String
    }
}
