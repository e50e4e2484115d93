/*
 * Saves the amount option picked by index, then re-evaluates the reload button's dimming.
 */
package com.jaldara.emea.cards.autoReload

import shared.ViewBindings
import shared.setDimmedIf

internal class StatsCallback(
	private val fragment: AutoReloadBottomSheetFragment,
	private val bindings: ViewBindings
) : (Number) -> Unit {

	override fun invoke(index: Number) {
		// toInt truncates, so 2.7 picks index 2.
		selectAmount(index.toInt())
	}

	fun selectAmount(index: Int) {
		fragment.repository.setAmount(fragment.amountOptions.values[index].toDouble())
		// Runs after setAmount so the check sees the new amount.
		bindings.autoReloadButton.setDimmedIf {
			fragment.repository.shouldDimButton()
		}
	}
}
