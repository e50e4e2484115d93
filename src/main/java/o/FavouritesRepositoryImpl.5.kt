/*
 * Stores favourite products in a Realm database. Incoming DTOs are mapped to entities, with
 * findProduct passed to the mapping, and then written inside a Realm write transaction. Deletion
 * first resolves the given entity to its latest live copy. Both save paths run on the Default
 * dispatcher and rethrow any failure as RealmDebugOnlyException, carrying the original message and
 * stack trace.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductsContainerDTO
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class FavouritesRepositoryImpl(private val realm: Realm) : FavouriteProductStore {
    private var job: Job? = null

    override suspend fun saveFavourites(params: FavouriteProductsContainerDTO) {
        withContext(Dispatchers.Default) {
            runCatching {
                // Mapping runs before the write block, so a mapping failure stops before any
                // transaction opens.
                val entities = ProductMapper.mapProducts(params, ::findProduct)
                realm.write {
                    // UpdatePolicy.ALL overwrites objects that share a primary key instead of
                    // failing on duplicates. The whole list is written in one transaction, so an
                    // exception partway through cancels the entire batch.
                    entities.forEach { copyToRealm(it, UpdatePolicy.ALL) }
                }
            }.getOrElse { t ->
                throw RealmDebugOnlyException(
                    "VISIBLE ONLY IN TEST BUILD !!!!" + t.message + "\n" + t.stackTraceToString(),
                )
            }
        }
    }

    override suspend fun saveFavourite(params: FavouriteProductDTO) {
        withContext(Dispatchers.Default) {
            runCatching {
                val entity = params.toEntity(::findProduct)
                realm.write {
                    copyToRealm(entity, UpdatePolicy.ALL)
                }
            }.getOrElse { t ->
                throw RealmDebugOnlyException(
                    "VISIBLE ONLY IN TEST BUILD !!!!" + t.message + "\n" + t.stackTraceToString(),
                )
            }
        }
    }

    override suspend fun deleteFavourite(params: FavoriteProductEntity) {
        runInRealm {
            realm.write {
                // findLatest returns the live version of a frozen or unmanaged object, or null if
                // it no longer exists, in which case nothing is deleted.
                findLatest(params)?.let { delete(it) }
            }
        }
    }
}
