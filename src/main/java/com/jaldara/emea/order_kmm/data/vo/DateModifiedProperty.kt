/*
 * Exposes ProductEntity.dateModified as a mutable property reference, reading and writing it by
 * casting the untyped receiver to ProductEntity.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

private class DateModifiedProperty : MutablePropertyReference1Impl(
    ProductEntity::class.java,
    "dateModified",
    "getDateModified()J",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ProductEntity).dateModified
    }

    /**
     * Only a boxed Long passes this cast, so an Int such as 5 throws instead of widening.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProductEntity).dateModified = value as Long
    }
}
