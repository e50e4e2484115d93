/*
 * Binds an AutoReloadBinding to a fragment's root view through AutoReloadBindingFactory;
 * requireView throws if the fragment has no view yet.
 */
package com.jaldara.emea.cards.autoReload

import androidx.fragment.app.Fragment
import common.AutoReloadBinding
import common.AutoReloadBindingFactory

class FactoryBindingLookup : (Fragment) -> AutoReloadBinding {
    override fun invoke(receiver: Fragment): AutoReloadBinding = AutoReloadBindingFactory.bind(receiver.requireView())
}
