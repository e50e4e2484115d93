/*
 * Adapts a card query result stream into a stream of a single, possibly absent, card.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardFlow(
    private val source: Flow<ResultsChange<CardEntity>>,
) : Flow<Card?> {
    override suspend fun collect(collector: FlowCollector<Card?>) {
        // Every change emits its first card, or null when the result is empty.
        source.collect(FirstCardCollector<Any>(collector))
    }
}
