/*
 * Forwards a lookup of a product entity by product id to the favourites repository unchanged.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal class ProductEntityReference(
    private val receiver: FavouritesRepositoryImpl,
) {
    suspend fun getProductEntityById(productId: String): ProductEntity? {
        return receiver.getProductEntityByProductId(productId)
    }
}
