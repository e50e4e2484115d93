package app

import o.zzik
import o.zzin

/**
 * Each property carries the same zzik flags and a zzin string equal to its own name.
 */
data class Item(
    @zzik(IPackageStatsObserver = false, asInterface = true)
    @zzin(IPackageStatsObserver = "type")
    val type: Int,
    @zzik(IPackageStatsObserver = false, asInterface = true)
    @zzin(IPackageStatsObserver = "key")
    val key: String,
    @zzik(IPackageStatsObserver = false, asInterface = true)
    @zzin(IPackageStatsObserver = "value")
    val value: String
)
