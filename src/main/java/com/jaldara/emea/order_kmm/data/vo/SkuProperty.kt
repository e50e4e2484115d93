/*
 * Exposes ProductEntity.sku as a mutable property reference; both accessors cast the untyped
 * receiver and throw for anything but a ProductEntity.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

private class SkuProperty : MutablePropertyReference1Impl(
    ProductEntity::class.java,
    "b006300630063c0063c",
    "asBinder()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ProductEntity).sku
    }

    /**
     * The value must be a non-null String, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProductEntity).sku = value as String
    }
}
