/*
 * Reads and writes CouponEntity's text through getText and setText, casting the receiver to
 * CouponEntity and the value to String.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable property reference to a String property of [CouponEntity]. */
internal object TextPropertyRef : MutablePropertyReference1Impl(
    CouponEntity::class.java, "IPackageStatsObserver", "asBinder()Ljava/lang/String;",
    0
) {
    /**
     * The result comes back as Any?, so callers must cast it back.
     */
    override fun `get`(receiver: Any?): Any? = (receiver as CouponEntity).getText()

    override fun `set`(receiver: Any?, value: Any?) {
        (receiver as CouponEntity).setText(value as String)
    }
}
