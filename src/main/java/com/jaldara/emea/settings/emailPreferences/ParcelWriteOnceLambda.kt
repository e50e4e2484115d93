/*
 * Reports the fragment's view model isEnabled state each time it is invoked.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for fragment
 */
internal class ParcelWriteOnceLambda(private val fragment: EmailPreferencesFragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Nothing is cached between calls, and the Boolean is returned as Any.
        return EmailPreferencesFragment.getViewModel(fragment).isEnabled()
    }
}
