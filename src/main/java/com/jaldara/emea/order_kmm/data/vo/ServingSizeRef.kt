/*
 * Singleton mutable property reference that lets generic code read or overwrite servingSize on any
 * NutritionalDataEntity without naming the property itself.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ServingSizeRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "bc00630063c0063c", "bcc0063cc0063()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        // get and set both use servingSize on the same entity.
        return (receiver as NutritionalDataEntity).servingSize
    }
    /**
     * The assignment replaces servingSize directly, and a receiver or value of the wrong type
     * fails at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).servingSize = value as NutrientEntity
    }
}
