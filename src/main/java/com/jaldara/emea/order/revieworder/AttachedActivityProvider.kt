/*
 * Hands out the fragment's activity on each call; requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class AttachedActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
