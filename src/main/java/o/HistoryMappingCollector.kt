/*
 * Lets a collector of history item lists receive Realm result changes by mapping each entity to an
 * item.
 */
package o

import com.jaldara.emea.history_kmm.data.vo.HistoryEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class HistoryMappingCollector<T>(private val collector: FlowCollector<List<HistoryItem>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ResultsChange<HistoryEntity>).list.map { it.toHistoryItem() })
    }
}
