package o

import app.AppLogger
import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavoriteProductEntity
import com.jaldara.emea.order_kmm.data.vo.FavouriteProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductsContainerDTO
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataEntity
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesEntity
import com.jaldara.emea.order_kmm.data.vo.Product
import com.jaldara.emea.order_kmm.data.vo.ProductBean
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import com.jaldara.emea.order_kmm.data.vo.Receipt
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import com.jaldara.emea.order_kmm.data.vo.SizeTranslationDTO
import com.jaldara.emea.order_kmm.data.vo.toFavouriteEntities
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.time.TimeSource
import kotlin.time.measureTime

/**
 * The order store backed by Realm that FavouritesRepositoryImpl extends: menus, products,
 * favourites, receipts and order preferences. Failures are rethrown as RealmDebugOnlyException
 * with their stack trace.
 */
abstract class OrderStore(private val realm: Realm) : FavouritesRepository {

    private inline fun <T> guard(block: () -> T): T = try {
        block()
    } catch (e: Throwable) {
        throw RealmDebugOnlyException("VISIBLE ONLY IN TEST BUILD !!!!${e.message}\n${e.stackTraceToString()}")
    }

    // ---- products ----

    /** Looked up by product id (ProductFinder); the sku lookup is ProductLookup's. */
    fun productById(productId: String): ProductEntity? =
        guard { realm.query<ProductEntity>("productId == $0", productId).first().find() }

    fun findProductEntity(sku: String): ProductEntity? =
        guard { realm.query<ProductEntity>("sku == $0", sku).first().find() }

    override suspend fun loadProductBean(productId: String): ProductBean? = withContext(Dispatchers.Default) {
        productById(productId)?.toProductBean()
    }

    /**
     * The product with all its sizes and beans, taken from the menu entry holding it, or from the
     * product alone when no menu entry does.
     */
    override suspend fun loadProduct(productId: String): Product? = withContext(Dispatchers.Default) {
        guard {
            realm.query<MenuEntity>("sizes.product.productId == $0 OR sizes.beans.product.productId == $0", productId)
                .first().find()?.toProduct()
                ?: productById(productId)?.toProductWithSizes()
        }
    }

    override suspend fun hasProducts(): Boolean = guard { realm.query<ProductEntity>().first().find() != null }

    /** The product a menu entry stands for. */
    override suspend fun loadProductByMenuId(menuId: Long): Product? = withContext(Dispatchers.Default) {
        guard { realm.query<MenuEntity>("id == $0", menuId).first().find()?.toProduct() }
    }

    override suspend fun findProductId(sku: String): String? = withContext(Dispatchers.Default) {
        findProductEntity(sku)?.productId
    }

    /** The newest product date as an HTTP date, for If-Modified-Since. */
    override suspend fun lastModified(): String = guard {
        val latest = realm.query<ProductEntity>().find().maxByOrNull { it.dateModified }
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(latest?.dateModified ?: 0L))
    }

    override suspend fun saveProducts(products: List<ProductEntity>) {
        // The monotonic mark keeps the logged duration unaffected by wall-clock changes.
        val marker = TimeSource.Monotonic.markNow()
        guard {
            realm.write {
                // One transaction for the whole list; UpdatePolicy.ALL overwrites an object whose
                // primary key already exists instead of failing.
                products.forEach { copyToRealm(it, UpdatePolicy.ALL) }
            }
        }
        AppLogger.debug("PRODUCTS DURATION ${marker.elapsedNow().inWholeMilliseconds}")
    }

    // ---- menus ----

    /** The root entries of one menu (menu, featured, ...), in their order. */
    override fun observeMenusByQuery(query: MenuQuery): Flow<List<MenuEntity>> = guard {
        realm.query<MenuEntity>("menuType == $0 AND root >= 0 SORT(root ASC)", query.name)
            .asFlow()
            .map { it.list }
    }

    /**
     * Emits nothing until a menu with this id exists, then always a one-element list.
     */
    override fun observeMenusById(menuId: Long, query: MenuQuery): Flow<List<MenuEntity>> = guard {
        realm.query<MenuEntity>("menuType == $0 AND id == $1", query.name, menuId)
            .asFlow()
            .mapNotNull { it.list.firstOrNull() }
            .map { listOf(it) }
    }

    /**
     * Replaces the menus of one type: the stored products are linked into each entry (entries whose
     * products are not stored lose those sizes), then the tree is copied from its roots.
     */
    override suspend fun saveMenus(menu: List<MenuEntity>, sizes: Map<String, SizeTranslationDTO>) {
        val duration = measureTime {
            guard {
                realm.write {
                    val type = menu.firstOrNull()?.menuType
                    delete(query<MenuEntity>("menuType == $0", type))
                    // FavouritesRepositoryImpl is the one store there is (MenuSyncAction takes it).
                    MenuSyncAction(menu, sizes, this@OrderStore as FavouritesRepositoryImpl).invoke(this)
                }
            }
        }
        AppLogger.debug("MENU DURATION ${duration.inWholeMilliseconds}")
    }

    override suspend fun clearMenus() {
        guard { realm.write { delete(query<MenuEntity>()) } }
    }

    /**
     * Products of the full menu whose names (or their products' names) contain the phrase, ignoring
     * case and accents.
     */
    override suspend fun loadFavouriteProducts(searchPhrase: String): List<OrderMenuProduct> =
        withContext(Dispatchers.Default) {
            guard {
                val search = QueryBuilder<MenuEntity>().also { NameSearchQuery(searchPhrase).invoke(it) }
                realm.query<MenuEntity>("menuType == $0 AND type != $1", MenuQuery.MENU.name, "CATEGORY")
                    .query(search.predicate(), *search.arguments())
                    .find()
                    .filter { it.sizes.isNotEmpty() }
                    .distinctBy { it.id }
                    .map { it.toOrderMenuProduct() }
            }
        }

    // ---- favourites ----

    override suspend fun saveFavourites(params: FavouriteProductsContainerDTO) {
        withContext(Dispatchers.Default) {
            guard {
                // Mapping runs before the write, so the product lookups stay outside it.
                val entities = params.toFavouriteEntities { productById(it) }
                realm.write {
                    // The server's list replaces the stored one.
                    delete(query<FavoriteProductEntity>())
                    entities.forEach { copyToRealm(it, UpdatePolicy.ALL) }
                }
            }
        }
    }

    override suspend fun saveFavourite(params: FavouriteProductDTO) {
        withContext(Dispatchers.Default) {
            guard {
                val entity = params.toEntity { productById(it) }
                realm.write { copyToRealm(entity, UpdatePolicy.ALL) }
            }
        }
    }

    override suspend fun deleteFavourite(favouriteId: String) {
        guard {
            realm.write {
                // A repeated delete finds nothing and does nothing.
                query<FavoriteProductEntity>("id == $0", favouriteId).first().find()?.let { delete(it) }
            }
        }
    }

    override fun observeFavourites(): Flow<List<FavouriteProduct>> = guard {
        realm.query<FavoriteProductEntity>("TRUEPREDICATE SORT(createdAt DESC)")
            .asFlow()
            .map { change -> change.list.map { it.toFavouriteProduct { id -> productById(id) } } }
    }

    override suspend fun findFavouriteId(product: CustomisedProduct): String? = withContext(Dispatchers.Default) {
        guard { realm.query<FavoriteProductEntity>("productId == $0", product.id.value).find() }
            .firstOrNull { it.matches(product) }?.id
    }

    private fun FavoriteProductEntity.matches(product: CustomisedProduct): Boolean =
        customisations.map { it.sku to it.quantity } ==
            product.productOptions.map { it.sku to (it.quantity.toIntOrNull()?.takeIf { q -> q > 0 } ?: 1) }

    // ---- receipts ----

    override fun observeReceipts(): Flow<List<Receipt>> = guard {
        realm.query<ReceiptEntity>("TRUEPREDICATE SORT(createdAt DESC)")
            .asFlow()
            .map { change -> change.list.map { it.toReceipt { id -> productById(id) } } }
    }

    override suspend fun loadReceiptIds(): List<String> = guard {
        realm.query<ReceiptEntity>().find().map { it.id }
    }

    override suspend fun loadReceipt(orderToken: String): Receipt? = withContext(Dispatchers.Default) {
        guard { realm.query<ReceiptEntity>("id == $0", orderToken).first().find() }
            ?.toReceipt { productById(it) }
    }

    override suspend fun saveReceipts(receipts: List<ReceiptEntity>) {
        guard {
            // All receipts go into one write transaction, so an exception from any copy cancels the
            // whole batch.
            realm.write { receipts.forEach { copyToRealm(it, UpdatePolicy.ALL) } }
        }
    }

    // ---- order preferences ----

    override suspend fun loadOnboardingMetadata(): OnboardingMetadataDTO? = withContext(Dispatchers.Default) {
        // Only the first stored entity is used, and an empty result gives null.
        guard { realm.query<OnboardingMetadataEntity>().find().firstOrNull()?.toDto() }
    }

    override suspend fun loadPreferences(): OrderPreferencesDTO? = withContext(Dispatchers.Default) {
        guard { realm.query<OrderPreferencesEntity>().find().firstOrNull()?.toDto() }
    }

    override suspend fun savePreferences(preferences: OrderPreferencesDTO) {
        // With UpdatePolicy.ALL, an existing object with the same primary key is overwritten
        // instead of failing as a duplicate.
        guard { realm.write { copyToRealm(preferences.toEntity(), UpdatePolicy.ALL) } }
    }
}
