/*
 * Looks up the SettingsService in the dependency scope of the given component, using the qualifier
 * and optional parameters.
 */
package com.jaldara.emea.settings

import android.content.ComponentCallbacks
import common.ComponentScopes
import common.DependencyQualifier
import common.SettingsService

class ServiceLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: DependencyQualifier,
    private val parameters: (() -> SettingsService)?
) : () -> Any? {
    /**
     * The scope is fetched again on each call, and the result is untyped, so callers must cast it.
     */
    override fun invoke(): Any? =
        ComponentScopes.scopeOf(callbacks).resolve(
            SettingsService::class, qualifier, parameters
        )
}
