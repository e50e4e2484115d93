/*
 * Returns the boolean fixed at construction on every call.
 */
package com.jaldara.emea.account.onboarding

internal class ShouldShowProvider(private val shouldShow: Boolean) : Function0<Boolean> {
    override fun invoke(): Boolean = shouldShow
}
