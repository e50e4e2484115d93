/*
 * Exposes ProductEntity.productTags, a RealmList of strings, as a mutable property reference for
 * reading the list or assigning a new one.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

private class ProductTagsProperty : MutablePropertyReference1Impl(
    ProductEntity::class.java,
    "bc00630063c0063c",
    "b00630063c0063c0063()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ProductEntity).productTags
    }

    /**
     * Only the RealmList type is checked at runtime, because the String element type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProductEntity).productTags = value as RealmList<String>
    }
}
