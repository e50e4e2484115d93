/*
 * Saves the preferences as an entity in one Realm write, updating any stored object with the same
 * primary key.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO

import io.realm.kotlin.UpdatePolicy

suspend fun FavouritesRepositoryImpl.savePreferences(orderPreferences: OrderPreferencesDTO) {
    this.getRealm().write {
        copyToRealm(orderPreferences.toEntity(), UpdatePolicy.ALL)
    }
}
