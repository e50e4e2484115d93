/*
 * Bound no-argument function reference whose invoke calls EditCardFragment.launchOverviewFor with
 * the receiver.
 */
package com.jaldara.emea.cards.edit

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditPaymethodsSelectedReference(fragment: Any?) : FunctionReferenceImpl(
    0, fragment, EditCardFragment::class.java, "onEditPaymethodsSelected", "onEditPaymethodsSelected()V", 0
), Function0<Any?> {

    override fun invoke() {
        onEditPaymethodsSelected()
    }

    fun onEditPaymethodsSelected() {
        // A receiver that is not an EditCardFragment throws ClassCastException.
        EditCardFragment.launchOverviewFor(receiver as EditCardFragment)
    }
}
