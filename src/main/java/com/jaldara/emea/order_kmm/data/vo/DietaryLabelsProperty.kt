/*
 * Exposes ProductEntity.dietaryLabels, a RealmList of strings, as a mutable property reference, so
 * the list can be read or assigned through an untyped receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

private class DietaryLabelsProperty : MutablePropertyReference1Impl(
    ProductEntity::class.java,
    "IPackageStatsObserver\$Stub",
    "bccc00630063c()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ProductEntity).dietaryLabels
    }

    /**
     * Only the RealmList type is checked at runtime, because the String element type is erased.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ProductEntity).dietaryLabels = value as RealmList<String>
    }
}
