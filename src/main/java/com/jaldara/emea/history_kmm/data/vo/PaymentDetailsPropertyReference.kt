/*
 * Reads and writes HistoryEntity's paymentDetails through one shared INSTANCE; each call casts the
 * receiver to HistoryEntity, so any other receiver throws ClassCastException.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to HistoryEntity's payment details.
internal class PaymentDetailsPropertyReference :
    MutablePropertyReference1Impl(
        HistoryEntity::class.java,
        "paymentDetails",
        "getPaymentDetails()Lcom/jaldara/emea/history_kmm/data/vo/PaymentDetailsEntity;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).paymentDetails
    }

    /**
     * The nullable cast lets null clear the payment details, while a value of any other type
     * throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).paymentDetails = value as PaymentDetailsEntity?
    }

    companion object {
        @JvmField
        val INSTANCE = PaymentDetailsPropertyReference()
    }
}
