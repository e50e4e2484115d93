package app

import o.IPackageStatsObserver
import o.parseDevice

// Built with the default flag and no configuration.
private val emptyModule: parseDevice
=
        IPackageStatsObserver { }

/**
 * Returns the same shared instance on every call, never a new one.
 */
public fun provideEmptyModule(): parseDevice
{
    return emptyModule
}
