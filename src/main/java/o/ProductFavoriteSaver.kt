package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity

class ProductFavoriteSaver(private val product: FavoriteProductEntity, private val repository: FavouritesRepositoryImpl) {
    suspend fun save() {
        // The favourite is resolved through the repository's product lookup before it is copied into the realm.
        val entity = product.resolveWith{loadProductEntity(repository, it)}
        // The suspend lookup runs before the write block, so only the copy happens inside the
        // transaction.
        repository.realm.write {
            copyToRealm(entity)
        }
    }

    private suspend fun loadProductEntity(repository: FavouritesRepositoryImpl, it: String) = repository.getProductEntityByProductId(it)
}
