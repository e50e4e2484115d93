/*
 * Exposes a read-write property reference on CouponEntity, where reads call asBinder() and writes
 * call setDescription.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object DescriptionProperty : MutablePropertyReference1Impl(CouponEntity::class.java, "asInterface", "asBinder()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CouponEntity).asBinder()
    }

    /**
     * The value must be a String, or the cast throws before setDescription runs.
     */
    override fun set(receiver: Any?, value: Any) {
        (receiver as CouponEntity).setDescription(value as String)
    }
}
