/*
 * Reacts to a Boolean flag by re-applying dimming to the fragment's primary and secondary buttons,
 * each through a different action built from that flag.
 */
package com.jaldara.emea.order

import core.ChangeObserver
import core.setDimmedIf

class DimmedButtonsObserver(private val fragment: OrderMenuOverviewFragment) : ChangeObserver<Boolean> {
    override fun onChanged(isEnabled: Boolean) {
        fragment.binding.primaryButton.setDimmedIf(DimmedCheckoutAction(isEnabled))
        fragment.binding.secondaryButton.setDimmedIf(DimmedPrimaryAction(isEnabled))
    }
}
