package com.jaldara.emea.cards.reload.bottomsheets

import com.jaldara.emea.base_kmm.data.vo.Card

class CardSelectionListener(
    private val fragment: ReloadBottomSheetFragment,
    private val cards: List<Card>
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // p1 must be a valid index into cards or this throws.
        fragment.selectCard(cards[p1])
    }
}
