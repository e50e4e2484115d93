/*
 * Use case whose invocation wraps the repository's favourites() flow in
 * FavouriteProductsMappedFlow, so subscribers receive FavouriteProductViewData lists instead of
 * FavouriteProduct lists.
 */
package o

import kotlinx.coroutines.flow.Flow

class FavouriteProductsFlowSource(private val repository: o.OrderRepository): UseCase<Unit, Flow<List<com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData>>> {

    override fun invoke(params: Unit) = favouriteProductsFlow(params)

    fun favouriteProductsFlow(params: Unit): Flow<List<com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData>> =
        FavouriteProductsMappedFlow(repository.favourites())
}
