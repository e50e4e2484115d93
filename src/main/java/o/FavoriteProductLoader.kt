/*
 * Finds one favorite product entity whose id field matches the given id in the repository's realm,
 * returning null when none matches; any query failure is rethrown inside a debug-only exception
 * carrying its message and stack trace.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import kotlinx.coroutines.CoroutineScope

internal class FavoriteProductLoader(
    private val id: String,
    private val repo: FavouritesRepositoryImpl,
) {
    suspend fun CoroutineScope.loadFavorite(): FavoriteProductEntity? {
        // The local copy shadows the property and is the value the query lambda captures.
        val id = id
        // The realm accessor is read once before the query reads it again
        repo.realm
        val r = repo.realm
        return try {
            RealmQueryHelper
                .query(r, FavoriteProductEntity::class) { it.equalTo("id", id) }
                .first()
                .find()
        } catch (t: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + t.message + "\n" + t.stackTraceToString())
        }
    }
}
