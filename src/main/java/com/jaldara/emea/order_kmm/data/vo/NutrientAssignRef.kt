/*
 * Singleton mutable property reference over a NutritionalDataEntity: reads go through asBinder()
 * and writes go through assignNutrient().
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NutrientAssignRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "onGetStatsCompleted", "asBinder()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as NutritionalDataEntity).asBinder()
    }
    /**
     * Both casts run before assignNutrient is called, so wrongly typed arguments throw and leave
     * the entity unchanged.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).assignNutrient(value as NutrientEntity)
    }
}
