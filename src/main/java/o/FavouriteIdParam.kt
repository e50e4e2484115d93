/*
 * Selects the favourite whose id equals the given string and caps the result at one row.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

internal class FavouriteIdParam(private val favouriteId: String) :
    Function1<QueryBuilder<FavoriteProductEntity>, Unit> {
    override fun invoke(queryBuilder: QueryBuilder<FavoriteProductEntity>) {
        queryBuilder.equalTo(FavoriteProductEntity::id.name, favouriteId)
        queryBuilder.limit(1)
    }
}
