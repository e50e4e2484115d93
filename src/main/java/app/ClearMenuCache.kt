/*
 * Empties the local menu cache inside a Realm write transaction. Invoking the object deletes all
 * objects of four menu-related classes, so it can be passed wherever a MutableRealm block is
 * expected.
 */
package app

import com.jaldara.emea.order_kmm.data.vo.MenuBeanProduct
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.MenuProduct
import com.jaldara.emea.order_kmm.data.vo.MenuTranslationEntity
import io.realm.kotlin.MutableRealm

object ClearMenuCache : (MutableRealm) -> Unit {
    override fun invoke(realm: MutableRealm) {
        clearMenus(realm)
    }

    // Deletes every stored menu together with its products and translations
    private fun clearMenus(realm: MutableRealm) {
        // Each query has no filter, so every stored object of that class is removed.
        realm.delete(realm.query(MenuEntity::class))
        realm.delete(realm.query(MenuBeanProduct::class))
        realm.delete(realm.query(MenuProduct::class))
        realm.delete(realm.query(MenuTranslationEntity::class))
    }
}
