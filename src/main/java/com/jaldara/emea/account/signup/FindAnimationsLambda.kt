/*
 * Turns a fragment into its animations view binding by binding the fragment's root view.
 */
package com.jaldara.emea.account.signup

import androidx.fragment.app.Fragment
import shared.BindingFactory
import shared.SignUpFragmentAnimationsViewBinding

class FindAnimationsLambda : Function1<Fragment, SignUpFragmentAnimationsViewBinding> {
    override fun invoke(p1: Fragment) = findAnimations(p1)

    /**
     * requireView throws if the fragment has no view yet, and the cast throws if the factory
     * returns another binding type.
     */
    fun findAnimations(p1: Fragment) =
        BindingFactory.bind(p1.requireView()) as SignUpFragmentAnimationsViewBinding
}
