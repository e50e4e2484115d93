/*
 * Presents a property named "IPackageStatsObserver": get calls onTransact, and set passes an Int
 * to IPackageStatsObserver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ReceiptEntityTransactProperty : MutablePropertyReference1Impl(
    ReceiptEntity::class.java,
    "IPackageStatsObserver",
    "onTransact()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).onTransact()
    /**
     * The value is narrowed with toInt before the call, so a Long or Double arrives truncated.
     */
    override fun set(receiver: Any?, value: Any?) = (receiver as ReceiptEntity).IPackageStatsObserver((value as Number).toInt())
}
