/*
 * Wraps ReceiptEntity.minimumWait as a mutable property reference that reads and writes the Int by
 * casting the untyped receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ReceiptEntityMinimumWaitProperty : MutablePropertyReference1Impl(
    ReceiptEntity::class.java,
    "minimumWait",
    "getMinimumWait()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).minimumWait
    /**
     * Any Number is narrowed with toInt, so a fractional or wider value is truncated.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ReceiptEntity).minimumWait = (value as Number).toInt()
    }
}
