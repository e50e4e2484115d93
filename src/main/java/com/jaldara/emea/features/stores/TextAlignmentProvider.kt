/*
 * Looks up a TextAlignment, possibly null, from the given component's scope on every call, using
 * the stored qualifier and the lazily supplied parameters.
 */
package com.jaldara.emea.features.stores

import android.content.ComponentCallbacks
import common.Qualifier
import common.TextAlignment
import common.scopeOf

class TextAlignmentProvider(
	private val koinComponent: ComponentCallbacks,
	private val qualifier: Qualifier,
	private val parameters: () -> Any?,
) : () -> TextAlignment? {

	override fun invoke(): TextAlignment? = koinComponent.scopeOf().bindingDelegate(
		TextAlignment::class,
		qualifier,
		parameters,
	)
}
