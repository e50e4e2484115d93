/*
 * Presents a property named "PackageStats": its getter calls writeToParcel, and its setter passes
 * an Int to setPackageStats.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ReceiptEntityPackageStatsProperty : MutablePropertyReference1Impl(
    ReceiptEntity::class.java,
    "PackageStats",
    "writeToParcel()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as ReceiptEntity).writeToParcel()
    /**
     * A receiver that is not a ReceiptEntity, or a value that is not a Number, throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) = (receiver as ReceiptEntity).setPackageStats((value as Number).toInt())
}
