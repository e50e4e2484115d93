/*
 * Reads and writes product, menu and receipt records in a Realm database behind the
 * FavouriteProductStore interface. Single-record lookups run on Dispatchers.Default, take the
 * first match of a Realm query and convert it to a bean, while observeMenu returns a flow that
 * emits on each change. lastModified and receiptDate scan matching rows for the newest timestamp
 * and turn it into a date string. The read methods rethrow anything thrown inside their try block
 * as RealmDebugOnlyException, carrying the cause's message and stack trace.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlin.time.TimeSource

class FavouritesRepositoryImpl(
    private val realm: Realm,
    private val settings: RepositorySettings,
) : FavouriteProductStore {

    private var job: Job? = null

    override suspend fun loadProductBean(productId: String): ProductBean? = withContext(Dispatchers.Default) {
        try {
            // Returns null when no product has this productId; if several match, only the first is
            // converted.
            realm.queryOf(ProductEntity::class) { query("productId == $0", productId) }.first().find()?.toProductBean()
        } catch (it: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${it.message}\n${it.stackTraceToString()}")
        }
    }

    override suspend fun loadMenu(menuId: Long): MenuBean? = withContext(Dispatchers.Default) {
        try {
            val menuEntity = realm.queryOf(MenuEntity::class) { query("id == $0", menuId) }.first().find()

            // A missing menu yields null rather than an error, because write() runs only on a
            // non-null entity.
            menuEntity?.write()
        } catch (it: Throwable) {
            throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${it.message}\n${it.stackTraceToString()}")
        }
    }

    override fun observeMenu(menuId: Long): Flow<MenuBean?> = try {
        realm.queryOf(MenuEntity::class) { query("id == $0", menuId) }.first().asFlow()
            .mapNotNull { it.obj }
            .map { it.write() }
    } catch (it: Throwable) {
        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${it.message}\n${it.stackTraceToString()}")
    }

    override suspend fun lastModified(): String = try {
        val latest = realm.queryOf(ProductEntity::class).find().maxByOrNull { it.dateModified }
        // With no products, the missing timestamp goes through orZero before formatting.
        DateFormatter.formatDate(latest?.dateModified.orZero(), "EEE, dd MMM yyyy HH:mm:ss 'GMT'")
    } catch (it: Throwable) {
        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${it.message}\n${it.stackTraceToString()}")
    }

    // One second after the newest receipt, moved back by 90 days.
    override suspend fun receiptDate(): String = try {
        val createdAt = realm.queryOf(ReceiptEntity::class) { query("isLocal == false") }.find()
            .maxByOrNull { it.createdAt }?.createdAt ?: 0L
        // With no non-local receipts, createdAt is 0, giving 1970-01-01T00:00:01Z minus 90 days,
        // which is 1969-10-03T00:00:01Z.
        Instant.fromEpochMilliseconds(createdAt + 1000).minus(90, DateTimeUnit.DAY, TimeZone.UTC)
            .toString()
    } catch (it: Throwable) {
        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${it.message}\n${it.stackTraceToString()}")
    }

    override suspend fun saveProducts(products: List<ProductEntity>) {
        val marker = TimeSource.Monotonic.markNow()
        edit {
            realm.write {
                // All products go in one write transaction, and UpdatePolicy.ALL overwrites an
                // existing object with the same primary key instead of failing on the duplicate.
                products.forEach { copyToRealm(it, UpdatePolicy.ALL) }
            }
        }
        AppLogger.debug("PRODUCTS DURATION ${marker.elapsedNow().inWholeMilliseconds}")
    }
}
