/*
 * Binds PaymentDetailsEntity.objectReference to a mutable property reference: reads take the
 * property directly, while writes go through the `IPackageStatsObserver$Stub`() method.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PaymentDetailsObjectReferenceProperty : MutablePropertyReference1Impl(PaymentDetailsEntity::class.java, "IPackageStatsObserver\$Stub", "bccc00630063c()Ljava/lang/String;", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as PaymentDetailsEntity).objectReference
    }

    /**
     * The value must be a String or null, or the cast throws.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as PaymentDetailsEntity).`IPackageStatsObserver$Stub`(value as String?)
    }
}
