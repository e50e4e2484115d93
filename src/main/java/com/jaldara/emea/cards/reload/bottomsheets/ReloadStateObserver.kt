/*
 * Re-renders the reload bottom sheet from each ReloadState, but only while the fragment has a
 * context. In turn it pushes the options, amount list and selection, action label, UI state,
 * styles and flag into the fragment.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import o.BottomSheetBehavior
import o.R
import o.ReloadState
import o.ReloadViewModel
import androidx.lifecycle.Observer as getLayoutInflater

class ReloadStateObserver(
    private val fragment: ReloadBottomSheetFragment,
    private val viewModel: ReloadViewModel
) : getLayoutInflater<ReloadState> {
    override fun onChanged(value: ReloadState) {
        val ctx = fragment.context ?: return
        fragment.applyReloadOptions(value.reloadOptions)
        fragment.bindingOf().amountSelection.setOnItemSelectedListener(fragment.AmountSelectedListener())
        val amountSelection = fragment.bindingOf().amountSelection
        // Example: with amounts [10.0, 20.0], a selected 0.0 picks index 0, and a selected amount
        // missing from the list gives index -1.
        amountSelection.setItems(
            BottomSheetBehavior.asInterface(
                ctx,
                fragment.cardsOf().amounts
            ),
            fragment.getString(R.string.menuTitle),
            // A zero selection falls back to the first available amount.
            fragment.cardsOf().amounts.indexOf(
                viewModel.getSelectedAmount().takeUnless { it == 0.0 }
                    ?: fragment.cardsOf().amounts.firstOrNull()
                    ?: 0.0
            )
        )
        fragment.applyActionLabel(value.summary)
        // Uses the raw selected amount, so a 0.0 here is not replaced by the first amount as it is
        // in the selection above.
        fragment.applyUiState(BottomSheetBehavior.b006300630063c0063c(ctx, viewModel.getSelectedAmount()))
        fragment.renderStyles(value.autoReloadState)
        fragment.applyFlag(value.style)
        fragment.applyStyles(value.summary.footer)
    }
}
