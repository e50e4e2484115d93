/*
 * Binds a fragment's existing root view as a ReloadBottomSheetBinding; requireView throws if the
 * fragment has no view.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import androidx.fragment.app.Fragment
import o.ReloadBottomSheetBinding
import o.endAnimations

class ReloadBottomSheetBindingProvider : Function1<Fragment, endAnimations> {
    override fun invoke(p1: Fragment): endAnimations =
        ReloadBottomSheetBinding.bind(p1.requireView())
}
