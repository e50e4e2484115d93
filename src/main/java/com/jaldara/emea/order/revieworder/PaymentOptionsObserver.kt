/*
 * Observes checkout results for one payment method and turns a success into a Checkout.Selected
 * event for the fragment's presenter. The event carries the method type's name and the tender id
 * from the fragment's helper. Results of any other kind produce no event.
 */
package com.jaldara.emea.order.revieworder

import kotlin.Pair
import common.ChangeObserver
import o.CheckoutResult
import common.PaymentMethodType
import common.PaymentOptionEvents
import common.PaymentSelections

class PaymentOptionsObserver<T>(
    private val pair: Pair<String, PaymentMethodType>,
    private val fragment: PaymentOptionsBottomSheetFragment
) : ChangeObserver {
    override fun onChanged(value: Any?) {
        // The value must be a non-null CheckoutResult. Anything else, null included, fails the
        // cast and throws.
        handleResult(value as CheckoutResult)
    }

    fun handleResult(result: CheckoutResult) {
        if (result is CheckoutResult.Success) {
            val observer = PaymentOptionEvents.Checkout.Selected(
                PaymentSelections.fromCheckoutResult(
                    result,
                    pair.second.name,
                    PaymentOptionsBottomSheetFragment.helperOf(fragment)
                        .tenderId()
                )
            )
            fragment.presenter.handleEvent(observer)
        }
    }
}
