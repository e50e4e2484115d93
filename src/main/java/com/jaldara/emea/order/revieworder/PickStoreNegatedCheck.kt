/*
 * Returns the negation of `IPackageStatsObserver$Stub` applied to the info's IPackageStatsObserver
 * value, which is null when info is null.
 */
package com.jaldara.emea.order.revieworder

import o.IStreetViewPanoramaFragmentDelegate
import o.InstrumentInfo

internal class PickStoreNegatedCheck(
    private val info: InstrumentInfo?,
) : () -> Boolean {
    override fun invoke(): Boolean =
        !IStreetViewPanoramaFragmentDelegate.`IPackageStatsObserver$Stub`(info?.IPackageStatsObserver())
}
