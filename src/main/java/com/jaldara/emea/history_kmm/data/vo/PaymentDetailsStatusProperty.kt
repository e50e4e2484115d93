package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PaymentDetailsStatusProperty : MutablePropertyReference1Impl(PaymentDetailsEntity::class.java, "status", "getStatus()Ljava/lang/String;", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as PaymentDetailsEntity).status
    }

    /**
     * Null is passed on; a non-String value fails the cast before it is stored.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as PaymentDetailsEntity).status = value as String?
    }
}
