/*
 * Resolves an ErrorDispatcher from the Koin scope tied to an Android component, using an optional
 * qualifier and lazily built parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.jaldara.emea.ui.fragments

import android.content.ComponentCallbacks
import common.ErrorDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier as parseEventDevice

internal fun ComponentCallbacks.binderErrorDispatcher(
    qualifier: parseEventDevice?,
    parameters: () -> Any?,
): ErrorDispatcher {
    // The file-level KoinInternalApi opt-in is what permits calling getKoinScope here.
    return getKoinScope().get(ErrorDispatcher::class, qualifier, parameters as org.koin.core.parameter.ParametersDefinition)
}
