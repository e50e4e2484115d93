/*
 * Holds one BundleData value, annotated with the name "bundle".
 */
package app

import o.zzik
import o.zzin

data class BundleResponse(
    @zzik(IPackageStatsObserver = false, asInterface = true)
    @zzin(IPackageStatsObserver = "bundle")
    val bundle: BundleData
)
