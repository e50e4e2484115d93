/*
 * Reports the fragment's current view model isEnabled value.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for fragment
 */
internal class ParcelStatusLambda(private val fragment: EmailPreferencesFragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // The view model is fetched again each call, and the flag is boxed as Any.
        return EmailPreferencesFragment.getViewModel(fragment).isEnabled()
    }

}
