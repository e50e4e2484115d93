/*
 * Combines the latest token and card lists and, on each emission, writes each record's matching
 * card nickname onto its card in place, emitting that same list.
 */
package app

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class HistoryCardNicknameResolver(
    private val requirements: ShippingRequirements,
    private val cardProvider: CardProvider,
) : Converter<Unit, Flow<List<HistoryRecord>>> {
    override fun convert(input: Unit): Flow<List<HistoryRecord>> =
        requirements.tokens().combine(cardProvider.cards(Unit)) { tokens, cards ->
            // Copies the nickname of the card with the same id onto each record's card.
            tokens.forEach {
                val card = it.card ?: return@forEach
                val cardId = it.card?.cardId ?: ""
                // With no matching id or no nickname, the nickname becomes empty; with duplicate
                // ids, the first card wins.
                val cardNickname = cards.firstOrNull { data -> data.cardId == cardId }?.nickname ?: ""
                card.cardNickname = cardNickname
            }
            tokens
        }
}
