/*
 * Returns the view model's current opt-in flag, read fresh on every call.
 */
package com.jaldara.emea.settings.emailPreferences

internal class OptedInCheck(private val fragment: EmailPreferencesFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.viewModel().isOptedIn()
}
