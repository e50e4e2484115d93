/*
 * Reflective mutable property over MenuEntity: get reads bcc0063cc0063(), set writes through
 * setName.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object StubFieldReference :
    MutablePropertyReference1Impl(MenuEntity::class.java, "bccc00630063c", "bcc0063cc0063()Ljava/lang/String;",
            0) {
    public override operator fun get(receiver: Any?): Any? = (receiver as MenuEntity).bcc0063cc0063()

    /**
     * Null passes the String? cast and reaches setName unchanged.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).setName(value as String?)
    }
}
