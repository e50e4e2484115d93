/*
 * Receives receipt result-change notifications and emits only each change's current result list to
 * the wrapped collector, ignoring what changed.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity

import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults

import kotlinx.coroutines.flow.FlowCollector

class ResultsListCollector(
    private val collector: FlowCollector<RealmResults<ReceiptEntity>>
): FlowCollector<ResultsChange<ReceiptEntity>> {
    override suspend fun emit(value: ResultsChange<ReceiptEntity>) {
        collector.emit(value.list)
    }
}
