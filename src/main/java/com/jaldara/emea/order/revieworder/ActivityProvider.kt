package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentActivity as HostActivity

class ActivityProvider(private val fragment: Fragment) :
    () -> HostActivity {
    override fun invoke(): HostActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return fragment.requireActivity()
    }
}
