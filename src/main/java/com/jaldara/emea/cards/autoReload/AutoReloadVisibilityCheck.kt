/*
 * Returns true when the fragment's view model has a payment method or reports enabled; the ||
 * skips isEnabled when a payment method exists.
 */
package com.jaldara.emea.cards.autoReload

class AutoReloadVisibilityCheck(private val fragment: AutoReloadBottomSheetFragment) : () -> Boolean {
    override fun invoke(): Boolean = shouldShow()

    fun shouldShow() = fragment.viewModel.hasPaymentMethod() || fragment.viewModel.isEnabled()
}
