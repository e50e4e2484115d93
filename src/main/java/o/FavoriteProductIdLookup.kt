/*
 * Finds the stored favourite whose id and customisations match the given product, passes its
 * primary key back through the shared reference, then deletes it, all in one write.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import io.realm.kotlin.MutableRealm
import kotlin.jvm.internal.Ref

internal class FavoriteProductIdLookup(private val productId: Ref.ObjectRef<String?>, private val product: FavoriteProductEntity) : (MutableRealm) -> Unit {
    override operator fun invoke(realm: MutableRealm) = `findProductId$shared`(realm)
    fun `findProductId$shared`(realm: MutableRealm) {
        val dbFavourite: FavoriteProductEntity? = realm.queryWhere(
            FavoriteProductEntity::class,
            ProductFieldsWriter(product)
        ).find().firstOrNull()
        // This becomes null when nothing matches, so callers can tell that no favourite was
        // removed.
        productId.element = dbFavourite?.getPrimaryKey()
        if (dbFavourite != null) {
            realm.delete(dbFavourite)
        }
    }
}
