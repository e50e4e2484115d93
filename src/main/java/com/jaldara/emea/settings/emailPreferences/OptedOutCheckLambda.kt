/*
 * Is true whenever the fragment's view model reports that the user has not opted in.
 */
package com.jaldara.emea.settings.emailPreferences

internal class OptedOutCheckLambda(private val fragment: EmailPreferencesFragment) : () -> Boolean {
    override fun invoke(): Boolean = !fragment.viewModel().isOptedIn()
}
