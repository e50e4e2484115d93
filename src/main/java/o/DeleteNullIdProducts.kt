package o

import com.jaldara.emea.order_kmm.data.vo.ProductEntity

import io.realm.kotlin.MutableRealm

class DeleteNullIdProducts(
    private val products: List<ProductEntity>,
) : (MutableRealm) -> Unit? {
    override fun invoke(realm: MutableRealm): Unit? {
        return deleteNullIdProducts(realm)
    }

    // Deletes the stored products whose ids match the given products; returns null when none have an id.
    fun deleteNullIdProducts(realm: MutableRealm): Unit? {
        // Only products with a non-null productId are used to build the delete query.
        val ids = products.filter { it.productId != null }
        // Returns null before any query, so an empty id list never reaches whereIn.
        if (ids.isEmpty()) return null
        realm.delete(queryProducts(realm, ProductEntity::class) {
            whereIn("productId", ids.map { it.productId!! })
        })
        return Unit
    }
}
