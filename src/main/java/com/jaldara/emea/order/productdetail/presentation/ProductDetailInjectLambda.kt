/*
 * Defers an AppConfig lookup to the Koin container obtained for the component callbacks. The
 * optional qualifier and parameters function are passed through, and the lookup runs on every
 * invoke rather than at construction.
 */
package com.jaldara.emea.order.productdetail.presentation

import android.content.ComponentCallbacks
import o.AppConfig
import o.KoinContextHolder
import org.koin.core.qualifier.Qualifier as parseEventDevice

/** Resolves the [AppConfig] dependency for the given component when invoked. */
class ProductDetailInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: parseEventDevice?,
    private val parameters: Function0<*>?
) : Function0<AppConfig> {
    override fun invoke(): AppConfig =
        KoinContextHolder.getKoin(callbacks).get<AppConfig>(qualifier, parameters)
}
