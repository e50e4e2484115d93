/*
 * Click handler that forwards to the host's settings action, and does nothing when the host isn't
 * a SettingsHost.
 */
package com.jaldara.emea.settings

import android.view.View
import common.SettingsHost

internal class HostBinderClick(
    private val fragment: SettingsFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        (fragment.host as? SettingsHost)?.onSettingsAction()
    }
}
