/*
 * Opens the reload dialog using the fragment's context and child fragment manager.
 */
package com.jaldara.emea.home

import com.jaldara.emea.features.cards.ReloadDialogHelper

internal class ShowReloadDialogCallback(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() = with(homeFragment) {
        // Nothing is shown when the fragment has no helper.
        val reloadDialogHelper = homeFragment.reloadDialogHelper ?: return@with
        reloadDialogHelper.showDialog(this.requireContext(), this.childFragmentManager)
    }
}
