/*
 * Reads the enabled flag from the fragment's view model again on each invocation.
 */
package com.jaldara.emea.cards.autoReload

class EnabledLookup(private val fragment: AutoReloadBottomSheetFragment) : () -> Boolean? {
    override fun invoke(): Boolean? = fragment.viewModel.isEnabled()

}
