/*
 * Function object that binds a fragment's root view through doGoAsync to produce an endAnimations.
 */
package com.jaldara.emea.cards.reload.bottomsheets

import androidx.fragment.app.Fragment
import o.doGoAsync
import o.endAnimations

class FragmentBinder : (Fragment) -> endAnimations {
    override fun invoke(fragment: Fragment) = bindFragment(fragment)

    /**
     * requireView throws if the fragment's view is not created yet or already destroyed.
     */
    fun bindFragment(fragment: Fragment) = doGoAsync.bind(fragment.requireView())
}
