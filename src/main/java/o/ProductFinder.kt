/*
 * Looks up a product by id via the repository's productById, then returns its latest version in
 * this mutable realm, or null if nothing is found.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import io.realm.kotlin.MutableRealm

internal class ProductFinder(
    private val repository: FavouritesRepositoryImpl,
    private val realm: MutableRealm,
) : (String) -> ProductEntity? {

    override fun invoke(name: String): ProductEntity? = lookupProduct(name)

    fun lookupProduct(name: String): ProductEntity? {
        return repository.productById(name)?.let { realm.findLatest(it) }
    }
}
