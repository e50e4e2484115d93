/*
 * Looks up a product entity by id through the repository's productById and may return null.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal suspend fun FavouritesRepositoryImpl.getProductEntityByProductId(productId: String): ProductEntity? {
    return productById(productId)
}
