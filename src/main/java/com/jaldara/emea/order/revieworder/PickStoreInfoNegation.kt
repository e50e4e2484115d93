/*
 * Returns true exactly when IPackageStatsObserver on the stored info returns false.
 */
package com.jaldara.emea.order.revieworder

import o.InstrumentInfo

internal class PickStoreInfoNegation(
    private val info: InstrumentInfo,
) : () -> Boolean {
    override fun invoke(): Boolean = !info.IPackageStatsObserver()
}
