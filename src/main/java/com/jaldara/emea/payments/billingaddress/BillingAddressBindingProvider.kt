/*
 * Builds the billing address view binding by finding the view with id binding under the fragment's
 * root view.
 */
package com.jaldara.emea.payments.billingaddress

import android.view.View
import androidx.fragment.app.Fragment
import o.BillingAddressBinding
import com.jaldara.uk.R

/** Binds the billing address layout from the fragment's root view. */
class BillingAddressBindingProvider :
    (Fragment) -> BillingAddressBinding {
    override fun invoke(fragment: Fragment): BillingAddressBinding {
        // The cast throws for any fragment other than BillingAddressFragment, and requireView
        // throws when no view exists.
        val view = (fragment as BillingAddressFragment)
            .requireView()
            .findViewById<View>(R.id.binding)
        return BillingAddressBinding.bind(view)
    }
}
