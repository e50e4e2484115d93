/*
 * Binds an AutoReloadBinding to the fragment's root view through SheetBinding; requireView throws
 * when no view exists yet.
 */
package com.jaldara.emea.cards.autoReload

import androidx.fragment.app.Fragment
import common.AutoReloadBinding
import common.SheetBinding

class SheetBindingLookup : (Fragment) -> AutoReloadBinding {
    override fun invoke(receiver: Fragment): AutoReloadBinding = SheetBinding.bind(receiver.requireView())
}
