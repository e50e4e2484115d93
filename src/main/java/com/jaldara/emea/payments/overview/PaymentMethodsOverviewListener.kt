/*
 * Passes each list of payment methods it receives to the overview fragment's showPaymentMethods.
 */
package com.jaldara.emea.payments.overview

import com.jaldara.emea.base_kmm.data.vo.PaymentMethod

internal class PaymentMethodsOverviewListener(private val outer: PaymentMethodsOverviewFragment) :
    (List<PaymentMethod>) -> Unit {

    /**
     * Calling the listener and calling updatePaymentMethods lead to the same call.
     */
    override fun invoke(paymentMethods: List<PaymentMethod>) {
        updatePaymentMethods(paymentMethods)
    }

    fun updatePaymentMethods(paymentMethods: List<PaymentMethod>) {
        outer.showPaymentMethods(paymentMethods)
    }
}
