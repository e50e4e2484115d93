package o

import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.FlowCollector

// Turns every receipt into an order history entry, then emits the whole list downstream.
class ReceiptEntityCollector<T>(private val downstream: FlowCollector<List<OrderHistoryEntry>>, private val repository: FavouritesRepository) : FlowCollector<RealmResults<ReceiptEntity>> {
    override suspend fun emit(value: RealmResults<ReceiptEntity>) {
        // A fresh ProductEntityLookup is built per receipt; an empty result set still emits an
        // empty list.
        downstream.emit(value.map { it.toOrderHistoryEntry(ProductEntityLookup(repository)) })
    }
}
