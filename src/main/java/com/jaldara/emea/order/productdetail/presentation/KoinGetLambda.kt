/*
 * Deferred lookup that fetches an InjectedService from the scope of the given ComponentCallbacks,
 * passing the qualifier and parameter producer through; the scope is looked up again on each
 * invocation.
 */
package com.jaldara.emea.order.productdetail.presentation

import android.content.ComponentCallbacks
import o.ComponentScopes
import o.DependencyQualifier
import o.InjectedService

internal class KoinGetLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: DependencyQualifier?,
    private val parameters: (() -> Any?)?
) : Function0<InjectedService> {
    override fun invoke(): InjectedService =
        ComponentScopes.getScope(callbacks).get(InjectedService::class, qualifier, parameters)
}
