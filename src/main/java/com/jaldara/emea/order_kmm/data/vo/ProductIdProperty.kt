/*
 * Exposes ProductEntity.productId as a mutable property reference, casting the untyped receiver to
 * ProductEntity on each get and set.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

private class ProductIdProperty : MutablePropertyReference1Impl(
    ProductEntity::class.java,
    "productId",
    "getProductId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ProductEntity).productId
    }

    /**
     * The value must be a non-null String, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProductEntity).productId = value as String
    }
}
