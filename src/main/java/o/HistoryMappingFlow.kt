/*
 * Exposes a flow of Realm result changes as a flow of history item lists.
 */
package o

import com.jaldara.emea.history_kmm.data.vo.HistoryEntity
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HistoryMappingFlow(private val source: Flow<ResultsChange<HistoryEntity>>) : Flow<List<HistoryItem>> {
    override suspend fun collect(collector: FlowCollector<List<HistoryItem>>) {
        // Each source emission becomes one mapped list, and this happens only while the flow is
        // being collected.
        source.collect(HistoryMappingCollector(collector))
    }
}
