/*
 * Supplier that returns the same fragment it was constructed with on every call.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = provideFragment()

    fun provideFragment() = fragment
}
