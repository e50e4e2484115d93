/*
 * Bound no-argument function reference, reported as onTransferBalanceSelected, whose invoke passes
 * the receiver, cast to EditCardFragment, to EditCardFragment.showTransferSheetFor.
 */
package com.jaldara.emea.cards.edit

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TransferBalanceSelectedReference(fragment: Any?) : FunctionReferenceImpl(
    0, fragment, EditCardFragment::class.java, "onTransferBalanceSelected", "onTransferBalanceSelected()V", 0
), Function0<Any?> {

    override fun invoke() {
        invokeTransferBalanceSelected()
    }

    fun invokeTransferBalanceSelected() {
        EditCardFragment.showTransferSheetFor(receiver as EditCardFragment)
    }
}
