package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference whose getter is looked up reflectively through the signature string.
internal object NutrientGetterRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "IPackageStatsObserver\$Stub\$dppppp", "bcc006300630063c()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    /**
     * get and set call the entity members directly, so the constructor strings are never consulted
     * on these paths.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as NutritionalDataEntity).salt
    }
    /**
     * Casting a null or non-NutrientEntity value throws instead of storing it.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).salt = value as NutrientEntity
    }
}
