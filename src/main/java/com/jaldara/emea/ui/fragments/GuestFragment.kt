/*
 * Ties a fragment to a typed host: the attaching context is stored as the host, must be present by
 * creation, and is cleared on destroy.
 */
package com.jaldara.emea.ui.fragments

import android.content.Context
import android.os.Bundle
import host.FragmentHost

abstract class GuestFragment<T : FragmentHost> : BaseFragment() {
    var fragmentHost: T? = null

    override fun onAttach(context: Context) {
        if (context is FragmentHost) {
            @Suppress("UNCHECKED_CAST")
            fragmentHost = context as T
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException when the attaching context was not a FragmentHost, so
        // creation fails early.
        checkNotNull(fragmentHost) { "setFragmentHost() not called" }
    }

    override fun onDestroy() {
        fragmentHost = null
        super.onDestroy()
    }

}
