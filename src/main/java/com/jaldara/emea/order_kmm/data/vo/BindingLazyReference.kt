/*
 * Reflective mutable property over MenuEntity: get reads newArray(), set writes through
 * setBindingLazy.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object BindingLazyReference :
    MutablePropertyReference1Impl(MenuEntity::class.java, "b00630063c0063c0063", "newArray()Ljava/lang/String;",
            0) {
    public override operator fun get(receiver: Any?): Any? = (receiver as MenuEntity).newArray()

    /**
     * Null passes the String? cast and is passed on as is.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).setBindingLazy(value as String?)
    }
}
