/*
 * Returns the wrapped fragment's host activity when invoked, throwing IllegalStateException if no
 * activity is attached.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(
    private val fragment: Fragment
) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity {
        return activity()
    }

    fun activity(): FragmentActivity = fragment.requireActivity()
}
