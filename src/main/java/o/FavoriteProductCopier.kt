/*
 * Wraps one favourite product as a Realm write action that copies it into the open transaction and
 * returns the managed copy that Realm gives back.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import io.realm.kotlin.MutableRealm

internal class FavoriteProductCopier(private val entity: FavoriteProductEntity) : (MutableRealm) -> FavoriteProductEntity {
    override operator fun invoke(realm: MutableRealm): FavoriteProductEntity = `insertFavouriteEntity$shared`(realm)
    fun `insertFavouriteEntity$shared`(realm: MutableRealm): FavoriteProductEntity = realm.copyToRealm(entity)
}
