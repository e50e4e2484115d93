package com.jaldara.emea.payments.addcard

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import androidx.fragment.app.FragmentActivity as HostActivity

/**
 * Lambda that supplies the activity hosting the given fragment.
 */
class HostActivityLambda(private val fragment: Fragment) : Lambda<HostActivity>(0), () -> HostActivity {
    
    override fun invoke(): HostActivity {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return fragment.requireActivity()
    }
}
