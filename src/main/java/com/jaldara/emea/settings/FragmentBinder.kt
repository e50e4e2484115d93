/*
 * Binds the fragment's current view as an email-preferences screen binding; requireView throws
 * unless the view already exists.
 */
package com.jaldara.emea.settings

import androidx.fragment.app.Fragment
import o.EmailPreferencesBinding
import common.ScreenBinding

class FragmentBinder : (Fragment) -> ScreenBinding {
    override fun invoke(fragment: Fragment): ScreenBinding {
        return EmailPreferencesBinding.bind(fragment.requireView())
    }
}
