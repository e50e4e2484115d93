/*
 * Returns the opposite of the fragment's view model isEnabled flag.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for fragment
 */
internal class ParcelNotLambda(private val fragment: EmailPreferencesFragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Any value other than true yields true, so false gives true and true gives false.
        return when (EmailPreferencesFragment.getViewModel(fragment).isEnabled()){
            true -> false
            else-> true
        }
    }
}
