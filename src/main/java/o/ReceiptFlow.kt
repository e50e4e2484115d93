/*
 * Cold flow that turns each upstream batch of Realm receipts into a list of order history entries.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiptFlow(private val upstream: Flow<RealmResults<ReceiptEntity>>, private val repository: FavouritesRepository) : Flow<List<OrderHistoryEntry>> {
    override suspend fun collect(collector: FlowCollector<List<OrderHistoryEntry>>) {
        // Each collect wraps the caller's collector, which maps every receipt with a fresh
        // ProductEntityLookup.
        upstream.collect(ReceiptEntityCollector<Any?>(collector, repository))
    }
}
