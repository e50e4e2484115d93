/*
 * Exposes ProductEntity.name as a mutable property reference; get returns the name, and set
 * assigns the value after casting it to String.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

private class NameProperty : MutablePropertyReference1Impl(
    ProductEntity::class.java,
    "bccc00630063c",
    "bcc0063cc0063()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ProductEntity).name
    }

    /**
     * A null value fails this cast because the target type is non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProductEntity).name = value as String
    }
}
