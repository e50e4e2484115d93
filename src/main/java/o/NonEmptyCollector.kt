/*
 * Turns each query result change into a flag telling whether any card matched.
 */
package o

import com.jaldara.emea.cards_kmm.data.vo.CardEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<ResultsChange<CardEntity>> {
    override suspend fun emit(value: ResultsChange<CardEntity>) {
        // Emits on every change, even when the flag is the same as before.
        collector.emit(value.list.size > 0)
    }
}
