/*
 * Click handler that asks the fragment to navigate to the help page, passing the help URL and its
 * label as string resource IDs.
 */
package com.jaldara.emea.settings

import android.view.View
import com.jaldara.uk.R

internal class NavigateClick(
    private val fragment: SettingsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.navigateTo(
            R.string.Settings_HelpPolicies_Help_URL,
            R.string.Settings_HelpAndPolicies_Help_Label
        )
    }
}
