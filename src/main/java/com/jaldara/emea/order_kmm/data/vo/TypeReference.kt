package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object TypeReference :
    MutablePropertyReference1Impl(MenuEntity::class.java, "type", "getType()Ljava/lang/String;", 0) {
    /**
     * Each read reads type again; this object holds no value of its own.
     */
    public override operator fun get(receiver: Any?): Any? = (receiver as MenuEntity).type

    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).type = value as String
    }
}
