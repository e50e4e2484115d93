package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class FavouritesRepositoryImpl(
    private val realm: Realm,
    private val watermark: RepositoryConfig,
) : FavouriteProductStore {

    private var job: Job? = null

    override suspend fun saveFavouriteProduct(product: FavoriteProductEntity): String? {
        // The id is filled only inside the write block, so it stays null if that block never
        // assigns it.
        var id: String? = null

        runOnRealm {
            realm.write {
                // copyToRealm returns the stored copy, and its productId is what the caller gets
                // back.
                id = this.copyToRealm(product).productId
            }
        }

        // Wait for the pending job, if any, before handing back the id.
        job?.join()
        return id
    }

    override suspend fun loadFavouriteProducts(searchPhrase: String): List<OrderMenuProduct> =
        withContext(
            Dispatchers.Default
        ) {
            try {
                // The $0 placeholder binds searchPhrase as a query argument, and CONTAINS[c]
                // matches it inside the name without regard to case.
                realm.queryWhere(MenuEntity::class) {
                    it.query(
                        "menuType == 'FAVORITES' AND #name CONTAINS[c] $0",
                        searchPhrase
                    )
                }
                    .find()
                    .map {
                        it.toOrderMenuProduct()
                    }
            } catch (e: Throwable) {
                // Any failure in the query or the mapping is rethrown as RealmDebugOnlyException,
                // with the original message and stack trace added as text.
                throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString())
            }
        }

    override suspend fun deleteFavouritesByIds(ids: List<String>) {
        runOnRealm {
            realm.write {
                // All favourite entries are loaded and then filtered in memory by productId, so an
                // empty ids list deletes nothing and duplicate ids do no harm.
                val entities = query<MenuEntity>("menuType == 'FAVORITES'")
                    .find()
                    .filter { it.productId in ids }
                entities.forEach { delete(it) }
            }
        }
    }
}
