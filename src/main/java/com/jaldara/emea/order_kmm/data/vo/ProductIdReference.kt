/*
 * Reflective mutable property over MenuEntity's productId; a null or non-MenuEntity receiver
 * throws in the cast.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ProductIdReference :
    MutablePropertyReference1Impl(
        MenuEntity::class.java,
        "productId",
        "getProductId()Ljava/lang/String;",
        0
    ) {
    /**
     * Reads productId fresh on every call; nothing is cached here.
     */
    public override fun `get`(receiver: Any?): Any? = ((receiver as MenuEntity)).productId

    /**
     * A null or non-String value throws in the cast.
     */
    public override fun `set`(receiver: Any?, `value`: Any?) {
        ((receiver as MenuEntity)).productId = `value` as String
    }
}
