/*
 * Returns the negation of the fragment's view model isEnabled value.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for fragment
 */
internal class ParcelNegatedLambda(private val fragment: EmailPreferencesFragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // The view model is looked up again on each call.
        return EmailPreferencesFragment.getViewModel(fragment).isEnabled().not()
    }
}
