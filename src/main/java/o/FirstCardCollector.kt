/*
 * Forwards the first card of each query result change downstream.
 */
package o

import app.toCard
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class FirstCardCollector<T>(
    private val collector: FlowCollector<Card?>,
) : FlowCollector<ResultsChange<CardEntity>> {
    override suspend fun emit(value: ResultsChange<CardEntity>) {
        val entity: CardEntity? = value.list.firstOrNull()
        // An empty result emits null instead of being skipped, so downstream learns when no card
        // matches.
        collector.emit(if (entity == null) null else toCard(entity))
    }
}
