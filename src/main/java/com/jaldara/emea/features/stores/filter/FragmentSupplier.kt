/*
 * Supplies a fixed fragment, used here as the view model store owner.
 */
package com.jaldara.emea.features.stores.filter

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
