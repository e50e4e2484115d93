/*
 * Replaces the whole set of stored favourites with the given list inside one Realm write: every
 * existing favourite is deleted first, then each list item is copied in.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.types.RealmList

internal class FavoriteProductsWriter(private val products: RealmList<FavoriteProductEntity>) : (MutableRealm) -> Unit {
    override operator fun invoke(realm: MutableRealm) = `writeProducts$shared`(realm)
    fun `writeProducts$shared`(realm: MutableRealm) {
        val prodsQuery = realm.query(FavoriteProductEntity::class)
        realm.delete(prodsQuery)
        for (product: FavoriteProductEntity in products) {
            realm.copyToRealm(product)
        }
    }
}
