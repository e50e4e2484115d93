/*
 * Supplies the same fragment instance, fixed at construction, on every call.
 */
package com.jaldara.emea.account.signup

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
