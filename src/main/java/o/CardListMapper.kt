/*
 * Maps each result change to its whole card list and passes it on.
 */
package o

import app.toCard
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class CardListMapper<T>(
    private val collector: FlowCollector<List<Card>>,
) : FlowCollector<ResultsChange<CardEntity>> {
    override suspend fun emit(value: ResultsChange<CardEntity>) {
        // Cards keep the order of the result list, and an empty result yields an empty list.
        collector.emit(value.list.map(::toCard))
    }
}
