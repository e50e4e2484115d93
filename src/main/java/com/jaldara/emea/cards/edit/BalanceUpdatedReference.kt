/*
 * Bound two-argument function reference that forwards a Card and a Boolean flag to onCardChanged
 * on the receiver given at construction.
 */
package com.jaldara.emea.cards.edit

import com.jaldara.emea.base_kmm.data.vo.Card
import kotlin.jvm.internal.FunctionReferenceImpl
import o.CardDetailsViewModel as EditCardViewModel

internal class BalanceUpdatedReference(viewModel: Any?) : FunctionReferenceImpl(
    2, viewModel, EditCardViewModel::class.java, "onCardChanged",
    "onCardChanged(Lcom/jaldara/emea/base_kmm/data/vo/Card;Z)V", 0
), Function2<Card, Boolean, Any?> {

    override fun invoke(card: Card, flag: Boolean) {
        dispatch(card, flag)
    }

    /**
     * The receiver is cast on every call, so a receiver that is not an EditCardViewModel throws
     * ClassCastException here.
     */
    fun dispatch(card: Card, flag: Boolean) {
        (receiver as EditCardViewModel).onCardChanged(card, flag)
    }
}
