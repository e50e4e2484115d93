/*
 * Binds the scroller view found inside the fragment's root view to AddCardScrollerBinding.
 */
package com.jaldara.emea.payments.addcard

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import o.AddCardScrollerBinding
import o.LayoutBinding
import o.R

/**
 * Lambda that binds the scroller view of an [AddCreditCardFragment].
 */
class RootViewLambda : Lambda<LayoutBinding>(1), (Fragment) -> LayoutBinding {
    
    override fun invoke(frag: Fragment): LayoutBinding {
        // The cast fails unless the fragment is an AddCreditCardFragment. requireView throws if
        // the fragment has no view yet.
        val view: View = (frag as AddCreditCardFragment).requireView().findViewById(R.id.add_card_scroller)
        return AddCardScrollerBinding.bind(view) as LayoutBinding
    }
}
