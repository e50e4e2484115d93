/*
 * Adapts a PaymentDetailsEntity string into a mutable property reference, pairing the
 * `IPackageStatsObserver$Stub$dppppp`() getter with the IPackageStatsObserver() setter.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PaymentDetailsIPackageStatsProperty : MutablePropertyReference1Impl(PaymentDetailsEntity::class.java, "IPackageStatsObserver", "IPackageStatsObserver\$Stub\$dppppp()Ljava/lang/String;", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as PaymentDetailsEntity).`IPackageStatsObserver$Stub$dppppp`()
    }

    /**
     * A receiver of another type fails the cast before any write happens, just as it does in get.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as PaymentDetailsEntity).IPackageStatsObserver(value as String?)
    }
}
