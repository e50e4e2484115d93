package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

import io.realm.kotlin.query.RealmResults

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect call starts a new source collection, and all collectors share the
 * repository's favouritesState cache.
 */
class MappedFavouritesFlow(
    private val source: Flow<RealmResults<FavoriteProductEntity>>,
    private val repository: FavouritesRepositoryImpl
): Flow<List<FavouriteProduct>> {

    /**
     * Collects the flow of favorites and maps them to products, updating the state.
     * Emits the filtered list to the downstream collector.
     *
     * @param collector The downstream flow collector.
     */
    override suspend fun collect(collector: FlowCollector<List<FavouriteProduct>>) {
        source.collect(
            FavoriteMappingCollector(collector, repository)
        )
    }

}
