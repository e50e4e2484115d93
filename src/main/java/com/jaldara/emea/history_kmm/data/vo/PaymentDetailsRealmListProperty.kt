/*
 * Exposes the RealmList of AdditionalPaymentDataEntity held by a PaymentDetailsEntity as a mutable
 * property reference, read via onTransact() and replaced via asInterface().
 */
package com.jaldara.emea.history_kmm.data.vo

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PaymentDetailsRealmListProperty : MutablePropertyReference1Impl(PaymentDetailsEntity::class.java, "onGetStatsCompleted", "onTransact()Lio/realm/kotlin/types/RealmList;", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as PaymentDetailsEntity).onTransact()
    }

    /**
     * The element type is erased at runtime, so the cast checks only for a RealmList or null, not
     * for its element type.
     */
    @Suppress("UNCHECKED_CAST")
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as PaymentDetailsEntity).asInterface(value as RealmList<AdditionalPaymentDataEntity>?)
    }
}
