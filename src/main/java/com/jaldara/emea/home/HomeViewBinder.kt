/*
 * Binds the fragment's root view to a HomeBinding; requireView throws when no view exists yet.
 */
package com.jaldara.emea.home

import androidx.fragment.app.Fragment
import common.HomeBinder
import common.HomeBinding

class HomeViewBinder : (Fragment) -> HomeBinding {
    override fun invoke(fragment: Fragment): HomeBinding {
        return HomeBinder.bind(fragment.requireView()) as HomeBinding
    }
}
