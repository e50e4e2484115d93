/*
 * Reports whether the fragment's view model has a payment method, queried again on each call.
 */
package com.jaldara.emea.cards.autoReload

class PaymentMethodPresenceCheck(private val fragment: AutoReloadBottomSheetFragment) : () -> Boolean {
    override fun invoke(): Boolean = isAvailable()

    fun isAvailable() = fragment.viewModel.hasPaymentMethod()
}
