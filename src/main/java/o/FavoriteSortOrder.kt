/*
 * Keeps favourites whose createdAt is above -1 and orders them by createdAt, largest first.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

internal object FavoriteSortOrder : Function1<QueryBuilder<FavoriteProductEntity>, Unit>{
    override fun invoke(queryBuilder: QueryBuilder<FavoriteProductEntity>) {
        queryBuilder.greaterThan(FavoriteProductEntity::createdAt.name, -1)
        queryBuilder.sortBy(FavoriteProductEntity::createdAt.name, Sort.DESC)
    }
}
