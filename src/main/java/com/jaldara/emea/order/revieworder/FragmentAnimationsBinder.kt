/*
 * Binds a fragment's view through ViewBinder and casts the result to AnimationsHolder; requireView
 * throws when the fragment has no view.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import shared.AnimationsHolder
import shared.ViewBinder

class FragmentAnimationsBinder : (Fragment) -> AnimationsHolder {
    override fun invoke(fragment: Fragment): AnimationsHolder {
        return ViewBinder.bind(fragment.requireView()) as AnimationsHolder
    }
}
