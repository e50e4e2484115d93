/*
 * Provides a mutable property reference over a PaymentDetailsEntity string, reading it with
 * PackageStats() and storing it with b006300630063c0063c().
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PaymentDetailsPackageStatsProperty : MutablePropertyReference1Impl(PaymentDetailsEntity::class.java, "onTransact", "PackageStats()Ljava/lang/String;", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as PaymentDetailsEntity).PackageStats()
    }

    /**
     * Null passes the cast and is handed to the setter method as it is.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as PaymentDetailsEntity).b006300630063c0063c(value as String?)
    }
}
