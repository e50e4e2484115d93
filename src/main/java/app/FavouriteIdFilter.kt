/*
 * Narrows a favourite-product query to the record whose id equals the given value, keeping at most
 * one result.
 */
package app

import o.QueryBuilder
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

class FavouriteIdFilter(private val favouriteId: String) : (QueryBuilder<FavoriteProductEntity>) -> Unit {
    override fun invoke(query: QueryBuilder<FavoriteProductEntity>) {
        query.equalTo(FavoriteProductEntity::id.name, favouriteId)
        query.limit(1)
    }
}
