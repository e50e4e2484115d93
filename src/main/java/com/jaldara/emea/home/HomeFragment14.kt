/*
 * On every invocation, takes the Koin scope that Signal.onGetStatsCompleted gives for the
 * component callbacks. It then passes HomeDependency's class, the stored qualifier and the
 * parameter producer to that scope's b006300630063c0063c. The result, which may be null, is
 * returned as is.
 */
package com.jaldara.emea.home

import android.content.ComponentCallbacks
import common.HomeDependency
import o.CrashlyticsReport.Session.Event.Application.Execution.Signal
import org.koin.core.qualifier.Qualifier as parseEventDevice
import org.koin.core.scope.Scope as parseOs

class HomeFragment14(private val callbacks: ComponentCallbacks,
                     private val device: parseEventDevice,
                     private val function: () -> Any?): () -> Any? {
    override fun invoke(): Any? {
        val init: parseOs = Signal.onGetStatsCompleted(callbacks)
        val fromClass: Any? = init.b006300630063c0063c(HomeDependency::class, device, function)
        return fromClass
    }
}
