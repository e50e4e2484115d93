/*
 * Wraps one fixed fragment as a no-argument function.
 */
package com.jaldara.emea.settings.emailPreferences

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda for fragment
 */
class FragmentLambda(private val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Every call returns the same fragment instance passed to the constructor.
        return getFragment()
    }

    /**
     * Getter for fragment
     */
    fun getFragment(): Fragment = fragment
}
