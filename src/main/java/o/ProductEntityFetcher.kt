/*
 * Delegates a product entity lookup by product id to the favourites repository, returning its
 * result unchanged.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal class ProductEntityFetcher(
    private val receiver: FavouritesRepositoryImpl,
) {
    suspend fun fetchProductEntity(productId: String): ProductEntity? {
        return receiver.getProductEntityByProductId(productId)
    }
}
