/*
 * Adapts a results-change flow into a flow of nullable FavouriteProduct, where each collect
 * subscribes to the source once and wraps the collector with the shared repository.
 */
package o

import io.realm.kotlin.notifications.ResultsChange

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteProductFlow(
    private val source: Flow<ResultsChange<FavoriteProductEntity>>,
    private val repository: FavouritesRepositoryImpl,
) : Flow<FavouriteProduct?> {
    override suspend fun collect(collector: FlowCollector<FavouriteProduct?>) {
        source.collect(FavoriteProductCollector(collector, repository))
    }
}
