/*
 * Builds the payment options view binding from a fragment's root view, as a one-argument function.
 */
package com.jaldara.emea.order.revieworder

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import common.PaymentOptionsBinding
import common.ViewBindingFactory

class FragmentBinder : Lambda<PaymentOptionsBinding>(1), (Fragment) -> PaymentOptionsBinding {
    override fun invoke(fragment: Fragment): PaymentOptionsBinding {
        // requireView throws IllegalStateException if the fragment has no view yet or it was
        // destroyed.
        var binding = ViewBindingFactory.bind(fragment.requireView())
        // Throws ClassCastException if the bound object is not a PaymentOptionsBinding.
        return binding as PaymentOptionsBinding
    }

}
