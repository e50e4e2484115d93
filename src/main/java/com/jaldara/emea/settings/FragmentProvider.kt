/*
 * Captures one fragment and returns that same instance on every call.
 */
package com.jaldara.emea.settings

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
