/*
 * Returns the value of the wrapped FilterResult's getRumEnabled on each call.
 */
package com.jaldara.emea.features.stores

import common.FilterResult

internal class FavouriteSupplier(private val info: FilterResult) : () -> Boolean {
  override fun invoke(): Boolean = info.getRumEnabled()
}
