/*
 * Callback that calls describeContents on the given stores fragment when invoked.
 */
package com.jaldara.emea.features.stores

internal class StoresFragmentReload(
	private val receiver: StoresFragment,
) : () -> Unit {

	override fun invoke() = reload()

	fun reload() = receiver.describeContents()
}
