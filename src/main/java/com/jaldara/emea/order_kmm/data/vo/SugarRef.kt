package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SugarRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "bcc0063cc0063", "describeContents()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        // Reads via describeContents(), which here returns a NutrientEntity; set assigns sugar
        // directly instead.
        return (receiver as NutritionalDataEntity).describeContents()
    }
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).sugar = value as NutrientEntity
    }
}
