/*
 * Reflective mutable property over MenuEntity's Long id.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object IdReference : MutablePropertyReference1Impl(MenuEntity::class.java, "id", "getId()J", 0) {
    public override operator fun get(receiver: Any?): Any? = (receiver as MenuEntity).id

    /**
     * Any Number converts to Long: Int 7 stores 7L, Double 2.9 stores 2L.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).id = (value as Number).toLong()
    }
}
