/*
 * Finds a product through the repository's findProductEntity and returns its latest version in the
 * given mutable realm, or null when nothing matches.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import io.realm.kotlin.MutableRealm

internal class ProductLookup(
    private val repository: FavouritesRepositoryImpl,
    private val realm: MutableRealm,
) : (String) -> ProductEntity? {

    override fun invoke(name: String): ProductEntity? = findEntity(name)

    fun findEntity(name: String): ProductEntity? {
        return repository.findProductEntity(name)?.let { realm.findLatest(it) }
    }
}
