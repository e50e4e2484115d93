package com.jaldara.emea.payments.addcard

import kotlin.jvm.internal.Lambda

/**
 * Lambda that calls [AddCreditCardFragment.finishWithResult] on the given fragment.
 */
internal class FinishLambda(private val fragment: AddCreditCardFragment) : Lambda<Unit>(0), () -> Unit {
    
    /**
     * Holds the fragment strongly, so the fragment stays reachable for as long as this lambda is
     * kept.
     */
    override fun invoke() {
        fragment.finishWithResult()
    }
}
