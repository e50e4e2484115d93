/*
 * Wraps the repository's dim check as a function, re-read on every call.
 */
package com.jaldara.emea.cards.autoReload

internal class PackageStatsSource(
	private val fragment: AutoReloadBottomSheetFragment
) : () -> Boolean {

	override fun invoke(): Boolean = fragment.repository.shouldDimButton()
}
