/*
 * Returns whatever isEnabled the fragment's view model reports right now.
 */
package com.jaldara.emea.settings.emailPreferences

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for fragment
 */
internal class ParcelStatusOnceLambda(private val fragment: EmailPreferencesFragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // The value is read on every invoke rather than cached.
        return EmailPreferencesFragment.getViewModel(fragment).isEnabled()
    }

}
