/*
 * Holds a repository and forwards product lookups to it, passing the string as the product id.
 */
package o

class ProductDetailsReference(private val receiver: FavouritesRepositoryImpl) {

    suspend fun getProductEntity(uri: String) = receiver.getProductEntityByProductId(uri)
}
