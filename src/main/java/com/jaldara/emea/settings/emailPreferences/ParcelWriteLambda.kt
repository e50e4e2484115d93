/*
 * Returns the view model isEnabled flag for the wrapped fragment.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for fragment
 */
internal class ParcelWriteLambda(private val fragment: EmailPreferencesFragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // The view model is resolved anew whenever invoke runs.
        return EmailPreferencesFragment.getViewModel(fragment).isEnabled()
    }
}
