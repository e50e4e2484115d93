/*
 * Produces a ScreenBinding for a fragment by binding EditCardBinding to its root view; requireView
 * throws IllegalStateException when the fragment has no view yet.
 */
package com.jaldara.emea.cards.edit

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import shared.EditCardBinding
import shared.ScreenBinding

class EditCardFragmentAnimations : Lambda<ScreenBinding>(1), Function1<Fragment, ScreenBinding> {

    override fun invoke(fragment: Fragment): ScreenBinding = bindView(fragment)

    fun bindView(fragment: Fragment): ScreenBinding {
        return EditCardBinding.bind(fragment.requireView()) as ScreenBinding
    }
}
