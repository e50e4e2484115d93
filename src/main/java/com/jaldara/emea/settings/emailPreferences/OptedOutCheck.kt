/*
 * Returns the negation of the view model's opt-in flag on every call.
 */
package com.jaldara.emea.settings.emailPreferences

internal class OptedOutCheck(private val fragment: EmailPreferencesFragment) : () -> Boolean {
    override fun invoke(): Boolean = !fragment.viewModel().isOptedIn()
}
