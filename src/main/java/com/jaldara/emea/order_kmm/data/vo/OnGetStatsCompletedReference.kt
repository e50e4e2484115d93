/*
 * Reflective mutable property over a MenuEntity Boolean: get reads asBinder(), set writes through
 * setOnGetStatsCompleted.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object OnGetStatsCompletedReference :
    MutablePropertyReference1Impl(MenuEntity::class.java, "onGetStatsCompleted", "asBinder()Z", 0) {
    public override operator fun get(receiver: Any?): Any? = (receiver as
            MenuEntity).asBinder()

    /**
     * Null or a non-Boolean value throws in the cast.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).setOnGetStatsCompleted(value as Boolean)
    }
}
