package com.jaldara.emea.settings

import android.view.View
import o.ResourceIds

internal class NavigateClick(
    private val fragment: SettingsFragment
) : (View) -> Unit {
    /**
     * The clicked view is unused, and every click navigates with the same two ids.
     */
    override fun invoke(view: View) {
        fragment.navigateTo(
            ResourceIds.id.stub_helpAndCareWv,
            ResourceIds.id.helpAndCareTitle
        )
    }
}
