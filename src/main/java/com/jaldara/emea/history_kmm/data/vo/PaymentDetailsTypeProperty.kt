/*
 * Wraps PaymentDetailsEntity.type as a mutable property reference: reads take the property, and
 * writes pass an Int or null to onGetStatsCompleted().
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PaymentDetailsTypeProperty : MutablePropertyReference1Impl(PaymentDetailsEntity::class.java, "asBinder", "b00630063c0063c0063()Ljava/lang/Integer;", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as PaymentDetailsEntity).type
    }

    /**
     * No Number conversion is done here, so a Long 3L fails the Int? cast.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as PaymentDetailsEntity).onGetStatsCompleted(value as Int?)
    }
}
