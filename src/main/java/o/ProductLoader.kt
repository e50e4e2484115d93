/*
 * Finds the first product entity whose productId matches in the repository's realm and converts it
 * to a product, or returns null when none matches; failures are rethrown with their message and
 * stack trace.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import kotlinx.coroutines.CoroutineScope

internal class ProductLoader(
    private val repo: FavouritesRepositoryImpl,
    private val productId: String,
) {
    suspend fun CoroutineScope.loadProduct(): Product? {
        // The realm accessor is read once before the query reads it again
        repo.realm
        val r = repo.realm

        return try {
            val entity1 = RealmQueryHelper
                .query(r, ProductEntity::class) { it.equalTo("productId", productId) }
                .first()
                .find()
            // Conversion runs inside the try, so a failure in toProduct is wrapped the same way as
            // a query failure.
            entity1?.toProduct()
        } catch (t: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!" + t.message + "\n" + t.stackTraceToString())
        }
    }
}
