package com.jaldara.emea.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// This class serves as a provider for getting the activity hosting a fragment
class HostActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return fragment.requireActivity()
    }

}
