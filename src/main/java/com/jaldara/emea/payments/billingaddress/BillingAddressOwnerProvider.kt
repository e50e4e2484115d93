/*
 * Returns the fragment given at construction on every call.
 */
package com.jaldara.emea.payments.billingaddress

import androidx.fragment.app.Fragment

class BillingAddressOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
