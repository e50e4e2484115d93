/*
 * Singleton mutable property reference that lets callers read and replace protein on any
 * NutritionalDataEntity receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProteinRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "bccc00630063c", "bcc00630063c0063()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        // get and set both use protein on the same entity.
        return (receiver as NutritionalDataEntity).protein
    }
    /**
     * The previous protein value is overwritten directly, and a mistyped receiver or value throws
     * at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).protein = value as NutrientEntity
    }
}
