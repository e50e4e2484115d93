/*
 * Serves as a (MutableRealm) -> Unit write block that copies the given products into Realm, with
 * invoke delegating to copyProducts.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class CopyProductsToRealm(
    private val products: List<ProductEntity>,
    private val repository: FavouritesRepositoryImpl,
) : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        copyProducts(realm)
    }

    // Each write is wrapped: a failing product is skipped and reported to the tracker.
    fun copyProducts(realm: MutableRealm) {
        products.forEach { product ->
            try {
                // UpdatePolicy.ALL makes an object whose primary key already exists be updated
                // instead of rejected, so copying the same product again overwrites it.
                realm.copyToRealm(product, UpdatePolicy.ALL)
            } catch (t: Throwable) {
                repository.watermarkTracker.reportFailure(
                    TrackedEntityType.STORE_PRODUCT,
                    product.productId.orEmpty(),
                )
            }
        }
    }
}
