/*
 * Singleton mutable property reference over a NutritionalDataEntity: get returns writeToParcel()
 * and set hands the value to storeNutrient.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NutrientStoreRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "bcc006300630063c", "writeToParcel()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    /**
     * The receiver cast throws for anything but a NutritionalDataEntity, null included, so this
     * never returns a fallback.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as NutritionalDataEntity).writeToParcel()
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).storeNutrient(value as NutrientEntity)
    }
}
