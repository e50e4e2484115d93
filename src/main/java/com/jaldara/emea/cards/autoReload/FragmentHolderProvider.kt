/*
 * Returns the fragment it was constructed with on every call.
 */
package com.jaldara.emea.cards.autoReload

import androidx.fragment.app.Fragment

class FragmentHolderProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
