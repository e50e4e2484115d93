package com.jaldara.emea.order

import androidx.fragment.app.Fragment

// FragmentProvider is a provider that returns a Fragment object
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        // Returns the same fragment instance on every call and never creates one.
        return fragment
    }
}
