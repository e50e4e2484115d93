package com.jaldara.emea.payments.addcard

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import androidx.fragment.app.FragmentActivity

/**
 * Lambda that supplies the activity hosting the given fragment.
 */
class HostActivityLambda(private val fragment: Fragment) : Lambda<FragmentActivity>(0), () -> FragmentActivity {
    
    override fun invoke(): FragmentActivity {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return fragment.requireActivity()
    }
}
