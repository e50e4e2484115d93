/*
 * Exposes a fragment's host activity as a function; requireActivity throws if the fragment is
 * detached.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
