package app

import org.koin.core.module.Module
import org.koin.dsl.module

// Built with the default flag and no configuration.
private val emptyModule: Module
=
        module { }

/**
 * Returns the same shared instance on every call, never a new one.
 */
public fun provideEmptyModule(): Module
{
    return emptyModule
}
