/*
 * Fetches an EmailPreferencesService from the Koin instance reached through the given component
 * callbacks.
 */
package com.jaldara.emea.settings.emailPreferences

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import common.EmailPreferencesService
import common.KoinEntry
import common.Qualifier

/**
 * Lazy Lambda resolving the injected [EmailPreferencesService]
 */
class InjectedLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // The lookup runs again on every invoke, passing the stored qualifier and parameters
        // through unchanged, even when they are null.
        return KoinEntry.getKoin(callbacks).get(EmailPreferencesService::class, qualifier, parameters)
    }
}
