/*
 * Wraps the fragment's email opt-in lookup as a zero-argument function returning a nullable
 * Boolean, read on each call.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EmailOptedInCheck(private val fragment: EmailPreferencesFragment) : Lambda<Boolean?>(0), Function0<Boolean?> {
    override fun invoke(): Boolean? {
        return fragment.emailOptInState().isOptedIn()
    }
}
