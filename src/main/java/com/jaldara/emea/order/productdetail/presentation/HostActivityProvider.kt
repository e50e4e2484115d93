package com.jaldara.emea.order.productdetail.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity as HostActivity

internal class HostActivityProvider(
    private val fragment: Fragment,
) : Function0<HostActivity> {
    override fun invoke(): HostActivity = getHostActivity()
    fun getHostActivity(): HostActivity {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return fragment.requireActivity()
    }
}
