/*
 * Deferred lookup of the FragmentActivity hosting a fragment; requireActivity throws if the
 * fragment is not attached when this is called.
 */
package com.jaldara.emea.order.productdetail.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class HostActivityProvider(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = getHostActivity()
    fun getHostActivity(): FragmentActivity {
        return fragment.requireActivity()
    }
}
