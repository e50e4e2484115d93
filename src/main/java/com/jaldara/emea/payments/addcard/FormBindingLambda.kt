package com.jaldara.emea.payments.addcard

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import o.AddCardFormBinding
import o.LayoutBinding

/**
 * Lambda that binds the root view of a fragment to [AddCardFormBinding].
 */
class FormBindingLambda : Lambda<LayoutBinding>(1), (Fragment) -> LayoutBinding {
    
    override fun invoke(frag: Fragment): LayoutBinding {
        // requireView throws IllegalStateException if called before the fragment's view is created
        // or after it is destroyed.
        return AddCardFormBinding.bind(frag.requireView()) as LayoutBinding
    }
}
