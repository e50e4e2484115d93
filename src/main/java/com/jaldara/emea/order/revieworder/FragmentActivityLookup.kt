package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import o.`NestedScrollView$SavedState$1`

class FragmentActivityLookup(
    private val fragment: Fragment
) : Function0<`NestedScrollView$SavedState$1`> {

    override fun invoke(): `NestedScrollView$SavedState$1` = activity()

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    fun activity(): `NestedScrollView$SavedState$1` = fragment.requireActivity()
}
