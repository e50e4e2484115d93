/*
 * Reads and replaces NutritionalDataEntity.statsStub for callers holding an untyped receiver, via
 * a mutable property reference.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable property reference to NutritionalDataEntity.statsStub
internal object NutritionalDataEntityStatsStubProperty : MutablePropertyReference1Impl(
    NutritionalDataEntity::class.java,
    "IPackageStatsObserver\$Stub",
    "IPackageStatsObserver\$Stub\$dppppp()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as NutritionalDataEntity).statsStub
    }

    /**
     * The cast is to the non-null type, so a null value throws, and a receiver that is not a
     * NutritionalDataEntity throws too.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).statsStub = value as NutrientEntity
    }
}
