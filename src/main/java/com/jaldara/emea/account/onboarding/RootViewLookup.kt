/*
 * Finds the RootView from a fragment's view; requireView throws when the fragment has no view.
 */
package com.jaldara.emea.account.onboarding

import androidx.fragment.app.Fragment
import o.RootView
import o.findRootView

class RootViewLookup : Function1<Fragment, RootView> {
    override fun invoke(fragment: Fragment): RootView = findRootView(fragment.requireView())
}
