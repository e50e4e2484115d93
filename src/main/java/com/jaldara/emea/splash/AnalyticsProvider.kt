/*
 * Resolves an Analytics instance from the Koin container reached through the given component
 * callbacks, using the stored qualifier and optional parameters definition on every invoke call.
 */
package com.jaldara.emea.splash

import android.content.ComponentCallbacks
import o.Analytics
import org.koin.core.qualifier.Qualifier
import o.getKoin

internal class AnalyticsProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: Function0<*>?
) :
    Function0<Analytics> {
    override fun invoke(): Analytics {
        val koinScope = callbacks.getKoin()
        val parametersDefinition = parameters
        val scope = koinScope
        val qualifier: Qualifier = qualifier
        return scope.get(Analytics::class, qualifier, parametersDefinition)
    }
}
