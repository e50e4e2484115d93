/*
 * Binds the fragment's current root view as an OverviewBinding; requireView throws when no view
 * exists yet.
 */
package com.jaldara.emea.order

import androidx.fragment.app.Fragment
import o.OverviewBinding
import o.SignInOptions

class OverviewBinder : (Fragment) -> OverviewBinding {
    override fun invoke(fragment: Fragment): OverviewBinding {
        return SignInOptions.bind(fragment.requireView()) as OverviewBinding
    }
}
