/*
 * Maps each snapshot of favorite entities to FavouriteProduct values, stores them in the
 * repository state, then forwards them downstream.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

import io.realm.kotlin.query.RealmResults

import kotlinx.coroutines.flow.FlowCollector

class FavoriteMappingCollector(
    private val collector: FlowCollector<List<FavouriteProduct>>,
    private val repository: FavouritesRepositoryImpl
): FlowCollector<RealmResults<FavoriteProductEntity>> {
    override suspend fun emit(value: RealmResults<FavoriteProductEntity>) {
        // Reuses a state product whose productId matches the entity's primary key, else resolves
        // the entity; products with null customisations are dropped.
        val mappedFavorites = value.map { favoriteEntity ->
            repository.favouritesState.value.find { favoriteEntity.primaryKeyProperty == it.productId } ?:
            favoriteEntity.resolveProduct(FavouriteProductMapper(repository))
        }.filter { it.customisations != null }

        // Replaced before emitting, so the next snapshot can reuse these.
        repository.favouritesState.value = mappedFavorites
        collector.emit(mappedFavorites)
    }
}
