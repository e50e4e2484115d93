/*
 * On each invocation, obtains a ReloadService from the Koin scope of the given component
 * callbacks, forwarding the service class, the optional qualifier and the optional parameters.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import o.ReloadService
import org.koin.core.qualifier.Qualifier as parseEventDevice

class ViewModelInjector(
    private val component: ComponentCallbacks,
    private val qualifier: parseEventDevice?,
    private val parameters: Function0<*>?
) : Function0<ReloadService> {

    override fun invoke(): ReloadService =
        component.getKoinScope()
            .b006300630063c0063c(ReloadService::class, qualifier, parameters)
}
