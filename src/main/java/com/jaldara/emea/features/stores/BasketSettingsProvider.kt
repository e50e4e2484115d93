/*
 * Resolves a BasketSettings, possibly null, from the scope of the given component, using the
 * stored qualifier and parameter supplier.
 */
package com.jaldara.emea.features.stores

import android.content.ComponentCallbacks
import common.BasketSettings
import common.Qualifier
import common.scopeOf

class BasketSettingsProvider(
	private val koinComponent: ComponentCallbacks,
	private val qualifier: Qualifier,
	private val parameters: () -> Any?,
) : () -> BasketSettings? {

	/**
	 * A new lookup runs on every invoke, and nothing is cached here.
	 */
	override fun invoke(): BasketSettings? = koinComponent.scopeOf().bindingDelegate(
		BasketSettings::class,
		qualifier,
		parameters,
	)
}
