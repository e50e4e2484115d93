package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ProductIdReference :
    MutablePropertyReference1Impl(
        MenuEntity::class.java,
        "productId",
        "getProductId()Ljava/lang/String;",
        0
    ) {
    public override fun `get`(receiver: Any?): Any? = ((receiver as MenuEntity)).getProductId()

    /**
     * Null is accepted and passed to setProductId; a non-String value throws ClassCastException.
     */
    public override fun `set`(receiver: Any?, `value`: Any?) {
        ((receiver as MenuEntity)).setProductId(`value` as String?)
    }
}
