/*
 * Singleton mutable property reference that reads and writes sugar on any NutritionalDataEntity
 * given as the receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SugarRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "bcc0063cc0063", "describeContents()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        // get and set both use sugar on the same entity.
        return (receiver as NutritionalDataEntity).sugar
    }
    /**
     * Passing any receiver other than a NutritionalDataEntity, or a non-NutrientEntity value,
     * throws before sugar changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).sugar = value as NutrientEntity
    }
}
