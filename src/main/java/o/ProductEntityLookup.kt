/*
 * Turns the repository's nullable product lookup by id into a suspend function value that can be
 * passed around.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

internal class ProductEntityLookup(private val receiver: FavouritesRepositoryImpl) : suspend (String) -> ProductEntity? {
    override suspend fun invoke(productId: String): ProductEntity? {
        return receiver.getProductEntityByProductId(productId)
    }
}
