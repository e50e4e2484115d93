/*
 * Gives untyped get and set access to CouponEntity's label by calling getLabel and setLabel after
 * casting the receiver.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable property reference to a String property of [CouponEntity]. */
internal object LabelPropertyRef : MutablePropertyReference1Impl(
    CouponEntity::class.java, "asInterface", "IPackageStatsObserver\$Stub\$dppppp()Ljava/lang/String;",
    0
) {
    /**
     * A receiver that is not a CouponEntity throws on the cast.
     */
    override fun `get`(receiver: Any?): Any? = (receiver as CouponEntity).getLabel()

    override fun `set`(receiver: Any?, value: Any?) {
        (receiver as CouponEntity).setLabel(value as String)
    }
}
