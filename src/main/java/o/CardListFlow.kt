/*
 * Adapts a card query result stream into a stream of mapped card lists, one list per change.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CardListFlow(
    private val source: Flow<ResultsChange<CardEntity>>,
) : Flow<List<Card>> {
    override suspend fun collect(collector: FlowCollector<List<Card>>) {
        // Each call to collect subscribes to the source again.
        source.collect(CardListMapper<Any>(collector))
    }
}
