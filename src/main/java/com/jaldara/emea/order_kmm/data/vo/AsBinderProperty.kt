/*
 * Exposes ProductEntity.asBinder as a mutable property reference; get and set take an untyped
 * receiver and cast it to ProductEntity, throwing for any other type.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

private class AsBinderProperty : MutablePropertyReference1Impl(
    ProductEntity::class.java,
    "asBinder",
    "PackageStats()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ProductEntity).asBinder
    }

    /**
     * The value must be a non-null Boolean, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProductEntity).asBinder = value as Boolean
    }
}
