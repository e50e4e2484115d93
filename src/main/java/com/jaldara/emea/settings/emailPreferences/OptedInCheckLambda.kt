/*
 * Asks the fragment's view model for the opt-in status each time it is invoked.
 */
package com.jaldara.emea.settings.emailPreferences

internal class OptedInCheckLambda(private val fragment: EmailPreferencesFragment) : () -> Boolean {
    override fun invoke(): Boolean = fragment.viewModel().isOptedIn()
}
