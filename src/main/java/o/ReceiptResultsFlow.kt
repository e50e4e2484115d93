/*
 * Exposes a flow of receipt result-change notifications as a flow of plain result lists; each
 * collect subscribes to the source, and ResultsListCollector passes each change's list downstream.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiptResultsFlow(
    private val source: Flow<ResultsChange<ReceiptEntity>>
): Flow<RealmResults<ReceiptEntity>> {
    override suspend fun collect(collector: FlowCollector<RealmResults<ReceiptEntity>>) {
        source.collect(ResultsListCollector(collector))
    }
}
