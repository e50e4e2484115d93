/*
 * Singleton mutable property reference that reads and assigns saturatedFat directly on a
 * NutritionalDataEntity receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SaturatedFatRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "saturatedFat", "getSaturatedFat()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as NutritionalDataEntity).saturatedFat
    }
    /**
     * The old value is replaced outright, and a value that is not a NutrientEntity throws at the
     * cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).saturatedFat = value as NutrientEntity
    }
}
