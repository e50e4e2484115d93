/*
 * Wraps a fixed fragment in a no-argument function that returns that same instance each call.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentGetter(fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    val fragment = fragment

    override fun invoke(): Fragment {
        return fragment
    }

}
