/*
 * Singleton mutable property reference that reads and writes caffeine on whatever
 * NutritionalDataEntity is passed to it as the receiver.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CaffeineRef : MutablePropertyReference1Impl(NutritionalDataEntity::class.java, "IPackageStatsObserver", "bccc00630063c()Lcom/jaldara/emea/order_kmm/data/vo/NutrientEntity;", 0) {
    override fun get(receiver: Any?): Any? {
        // get and set both use caffeine on the same entity.
        return (receiver as NutritionalDataEntity).caffeine
    }
    /**
     * A receiver or value of the wrong type makes the cast throw before anything is stored.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as NutritionalDataEntity).caffeine = value as NutrientEntity
    }
}
