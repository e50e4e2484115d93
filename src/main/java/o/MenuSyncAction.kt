/*
 * Writes a menu tree inside a Realm write block. Only menus with a non-negative sort index are
 * processed. Each one is handled depth-first, children before parent, then saved. Handling an
 * entity applies size translations and fills its products through ProductFinder lookups bound to
 * the same mutable realm.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.SizeTranslationDTO
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

internal class MenuSyncAction(
    private val menu: List<MenuEntity>,
    private val sizes: Map<String, SizeTranslationDTO>,
    private val repository: FavouritesRepositoryImpl,
) : (MutableRealm) -> Unit {

    override fun invoke(realm: MutableRealm) {
        syncMenus(realm)
    }

    fun syncMenus(realm: MutableRealm) {
        // Only menus with a non-negative sort index are stored, in sort order
        val valid = menu.filter { it.getSortIndex() >= 0 }.sortedWith(MenuEntityComparator())
        for (first in valid) {
            syncChildren(first.children, sizes, repository, realm)
            syncEntity(first, sizes, repository, realm)
            // A failed copy is caught and dropped, so later menus are still stored; children are
            // never passed to copyToRealm themselves.
            kotlin.runCatching { realm.copyToRealm(first, UpdatePolicy.ALL) }
        }
    }

    private fun syncEntity(
        entity: MenuEntity,
        sizeMap: Map<String, SizeTranslationDTO>,
        owner: FavouritesRepositoryImpl,
        targetRealm: MutableRealm,
    ) {
        // Entities with no products and an empty product id are neither translated nor filled.
        if(!entity.getProducts().isEmpty() || entity.productId.isNotEmpty()) {
            entity.applyTranslations(sizeMap)
            entity.fillProducts(
                ProductFinder(owner, targetRealm),
                ProductFinder(owner, targetRealm)
            )
        }
    }

    // Children are handled before their parent, recursively
    private fun syncChildren(
        children: List<MenuEntity>,
        sizeMap: Map<String, SizeTranslationDTO>,
        owner: FavouritesRepositoryImpl,
        targetRealm: MutableRealm,
    ) {
        children.forEach { menu ->
            syncChildren(menu.children, sizeMap, owner, targetRealm)
            syncEntity(menu, sizeMap, owner, targetRealm)
        }
    }
}
