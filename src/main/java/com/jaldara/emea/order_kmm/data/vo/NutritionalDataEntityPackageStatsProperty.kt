/*
 * Reads and replaces NutritionalDataEntity.weight for callers holding an untyped receiver, via a
 * mutable property reference.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable property reference to NutritionalDataEntity.weight
internal object NutritionalDataEntityPackageStatsProperty : MutablePropertyReference1Impl(
    NutritionalDataEntity::class.java,
    "PackageStats",
    "bc0063cc00630063()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as NutritionalDataEntity).weight
    }

    /**
     * The cast is to the non-null type, so a null value throws rather than clearing weight.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).weight = value as NutrientEntity
    }
}
