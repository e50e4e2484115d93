/*
 * Exposes a flow of favorite result-change notifications as a flow of result lists: each collect
 * subscribes to the source and forwards every change's list through FavoriteResultsCollector.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteResultsFlow(
    private val source: Flow<ResultsChange<FavoriteProductEntity>>
): Flow<RealmResults<FavoriteProductEntity>> {
    override suspend fun collect(collector: FlowCollector<RealmResults<FavoriteProductEntity>>) {
        source.collect(
            FavoriteResultsCollector(collector)
        )
    }
}
