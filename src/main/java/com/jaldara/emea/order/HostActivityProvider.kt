package com.jaldara.emea.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as HostActivity

// This class serves as a provider for getting the activity hosting a fragment
class HostActivityProvider(private val fragment: Fragment) : () -> HostActivity {

    override fun invoke(): HostActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return fragment.requireActivity()
    }

}
