package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ServingSizeRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "bc00630063c0063c", "bcc0063cc0063()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        // The getter is bcc0063cc0063(), while set assigns servingSize directly on the same
        // entity.
        return (receiver as NutritionalDataEntity).bcc0063cc0063()
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).servingSize = value as NutrientEntity
    }
}
