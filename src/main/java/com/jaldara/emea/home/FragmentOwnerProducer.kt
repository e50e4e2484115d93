/*
 * A producer function that returns the fragment given at construction each time it is invoked.
 */
package com.jaldara.emea.home

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
