/*
 * Resolves a FeatureSettings instance through Koin on every invocation, forwarding the optional
 * qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.order.revieworder

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import o.FeatureSettings
import org.koin.core.qualifier.Qualifier

class FeatureSettingsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        // A component with its own scope resolves from that scope; any other component falls back
        // to the Koin root scope.
        return (if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(
            FeatureSettings::class,
            qualifier,
            parameters as org.koin.core.parameter.ParametersDefinition?
        )
    }
}
