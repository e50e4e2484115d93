/*
 * Resolves a product by id through resolveProductEntity, passing this repository; the result type
 * is non-null.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal suspend fun FavouritesRepositoryImpl.fetchProductEntity(productId: String): ProductEntity {
    return resolveProductEntity(this, productId)
}
