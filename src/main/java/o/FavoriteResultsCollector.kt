/*
 * Adapts a collector of Realm result lists to accept result-change notifications, forwarding only
 * each change's current list and dropping the change details.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults

import kotlinx.coroutines.flow.FlowCollector

class FavoriteResultsCollector(
    private val collector: FlowCollector<RealmResults<FavoriteProductEntity>>
): FlowCollector<ResultsChange<FavoriteProductEntity>> {
    override suspend fun emit(value: ResultsChange<FavoriteProductEntity>) {
        collector.emit(value.list)
    }
}
