/*
 * Yields the fragment's view model isEnabled flag as an untyped result.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for fragment
 */
internal class ParcelWriteAsInterfaceLambda(private val fragment: EmailPreferencesFragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // getViewModel is called on each invocation, so later state changes show through.
        return EmailPreferencesFragment.getViewModel(fragment).isEnabled()
    }

}
