/*
 * Gives get/set access to a PaymentDetailsEntity string through a property reference, reading it
 * via asBinder() and writing it via asInterface().
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PaymentDetailsAsBinderProperty : MutablePropertyReference1Impl(PaymentDetailsEntity::class.java, "b006300630063c0063c", "asBinder()Ljava/lang/String;", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as PaymentDetailsEntity).asBinder()
    }

    /**
     * Null passes the String? cast, but a non-String value throws before asInterface() runs.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as PaymentDetailsEntity).asInterface(value as String?)
    }
}
