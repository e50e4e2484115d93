/*
 * Turns each favorite-product results change into a FavouriteProduct, built from the first entity
 * via mapWith and a ProductLookupFunction, or into null when the list is empty.
 */
package o

import io.realm.kotlin.notifications.ResultsChange

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

import kotlinx.coroutines.flow.FlowCollector

internal class FavoriteProductCollector(
    private val downstream: FlowCollector<FavouriteProduct?>,
    private val repository: FavouritesRepositoryImpl,
) : FlowCollector<ResultsChange<FavoriteProductEntity>> {
    override suspend fun emit(value: ResultsChange<FavoriteProductEntity>) {
        // Any later entities are ignored.
        val product = value.list.firstOrNull()?.mapWith(ProductLookupFunction(repository))
        downstream.emit(product)
    }
}
