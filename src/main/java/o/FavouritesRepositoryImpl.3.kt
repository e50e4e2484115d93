/*
 * Keeps menus and favourite products in a Realm database and exposes them to callers. The observe
 * methods turn Realm queries into Flows of menu lists, differing only in how the query is
 * narrowed. saveMenus replaces the stored menus by clearing them and then copying the new list in
 * a second write, timing both steps together. loadFavouriteItem reads one favourite off the main
 * dispatcher, converts it, and records a tracking event only when a usable result comes back.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.SizeTranslationDTO
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import kotlin.time.measureTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

class FavouritesRepositoryImpl(
    private val realm: Realm,
    private val statsStub: ItemTracker,
) : FavouritesRepository {

    private var job: Job? = null

    override fun observeMenus(): Flow<List<MenuEntity>> {
        // The catch only sees errors raised while the flow is built; failures during collection
        // pass through unwrapped.
        return try {
            realm.buildQuery(MenuEntity::class) { this }
                .asFlow()
                .map { it.list }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${e.message}\n${e.stackTraceToString()}")
        }
    }

    override fun observeMenusByQuery(query: MenuQuery): Flow<List<MenuEntity>> {
        return try {
            realm.buildQuery(MenuEntity::class) { query.applyTo(this) }
                .asFlow()
                .map { it.list }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${e.message}\n${e.stackTraceToString()}")
        }
    }

    override fun observeMenusById(
        menuId: Long,
        query: MenuQuery,
    ): Flow<List<MenuEntity>> {
        return try {
            // The id filter is added after the caller's query, so both constraints apply to the
            // same result.
            realm.buildQuery(MenuEntity::class) { query.applyTo(this).query("id == \$0", menuId) }
                .asFlow()
                .mapNotNull { it.list.firstOrNull() }
                .map { listOf(it) }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${e.message}\n${e.stackTraceToString()}")
        }
    }

    override suspend fun saveMenus(menu: List<MenuEntity>, sizes: Map<String, SizeTranslationDTO>) {
        runTask {
            val duration = measureTime {
                // clearMenus removes the stored menus in its own transaction, so observers can
                // see an empty result before the copy below commits.
                clearMenus()
                realm.write {
                    for (mi in menu) {
                        copyToRealm(mi)
                    }
                }
            }
            AppLogger.debug("MENU DURATION ${duration.inWholeMilliseconds}")
        }
    }

    override suspend fun clearMenus() {
        try {
            realm.write {
                delete(query<MenuEntity>())
            }
        } catch (e: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${e.message}\n${e.stackTraceToString()}")
        }
    }

    override suspend fun loadFavouriteItem(productId: String): FavouriteProduct? =
        withContext(Dispatchers.Default) {
            // first().find() yields null when no favourite has this productId, which ends the
            // chain below with null.
            realm.query<FavoriteProductEntity>("productId == \$0", productId).first().find()
        }
            ?.toFavouriteProduct(this::queryProduct)
            ?.takeIf { favouriteProduct -> favouriteProduct.productId() != null }
            ?.also { statsStub.track(TrackedItemType.FAVORITE_PRODUCT, productId) }

}
