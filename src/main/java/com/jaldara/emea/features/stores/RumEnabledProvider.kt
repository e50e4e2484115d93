/*
 * Returns the rumEnabled value of the given instrument info on each call, which may be null.
 */
package com.jaldara.emea.features.stores

import o.InstrumentInfo

internal class RumEnabledProvider(
	private val instrumentInfo: InstrumentInfo,
): () -> Boolean? {
	override fun invoke() = instrumentInfo.rumEnabled
}
