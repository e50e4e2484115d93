/*
 * Wraps EditCardFragment.setPrimaryCard as a zero-argument function bound to a receiver, so
 * invoke() forwards to it.
 */
package com.jaldara.emea.cards.edit

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetPrimaryCardRef(receiver: Any) : FunctionReferenceImpl(0, receiver, EditCardFragment::class.java, "onSetPrimaryCard", "onSetPrimaryCard()V", 0), Function0<Any?> {
    override fun invoke() {
        onSetPrimaryCard()
    }

    /**
     * The cast throws ClassCastException unless receiver is an EditCardFragment.
     */
    fun onSetPrimaryCard() =
        EditCardFragment.setPrimaryCard(receiver as EditCardFragment)

}
