/*
 * Singleton mutable property reference over a NutritionalDataEntity: get returns onTransact() and
 * set passes the value to updateNutrient.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NutrientUpdateRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "asInterface", "onTransact()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as NutritionalDataEntity).onTransact()
    }
    /**
     * The value must already be a NutrientEntity, because the cast throws on any other type rather
     * than converting it.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).updateNutrient(value as NutrientEntity)
    }
}
