package com.jaldara.emea.ui.fragments

import android.content.ComponentCallbacks
import common.ErrorDispatcher
import o.CrashlyticsReport.Session.Event.Application.Execution.Signal
import o.parseEventDevice

/**
 * qualifier may be null; parameters is passed on as a function and is never invoked here.
 */
internal fun ComponentCallbacks.binderErrorDispatcher(
    qualifier: parseEventDevice?,
    parameters: () -> Any?,
): ErrorDispatcher {
    return Signal.onGetStatsCompleted(this).b006300630063c0063c(ErrorDispatcher::class, qualifier, parameters)
}
