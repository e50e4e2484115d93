/*
 * Wraps whether payment methods are enabled as a function that returns that fixed value.
 */
package com.jaldara.emea.settings

internal class PaymentMethodsFlag(
    private val paymentMethodsEnabled: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean = paymentMethodsEnabled
}
