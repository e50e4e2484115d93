/*
 * Reads product, menu and customisation records from a Realm database, either as flows that
 * re-emit when the data changes or as one-shot lookups. observeMenus combines a menu query and a
 * product query into one CustomisationMapper stream. getProductDetails tries the direct product
 * lookup first, then the first emission of observeMenus, and reports the id to the tracker when
 * neither yields anything. Four of the lookups rethrow query errors wrapped in
 * RealmDebugOnlyException with the message and stack trace.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.RealmDebugOnlyException
import com.jaldara.emea.order_kmm.data.vo.FavouriteProduct
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationOptionEntity
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import io.realm.kotlin.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class FavouritesRepositoryImpl(
    private val realm: Realm,
    private val tracker: ErrorTracker
) : OrderStore(realm) {

    private val favourites = MutableStateFlow<List<FavouriteProduct>>(emptyList())

    private var job: Job? = null

    override fun observeProductDetails(productId: String): Flow<CustomisationMapper> =
        try {
            // Matches on sku, unlike the other product lookups here, which match on productId. The
            // mapper carries no menus.
            realm.realmQuery(ProductEntity::class) { query -> query.query("sku == $0", productId) }
                .asFlow()
                .map { change -> CustomisationMapper(change.list.firstOrNull(), emptyList()) }
        } catch (e: Throwable) {
            // Only errors raised while building the flow reach this catch; failures during later
            // collection pass through unwrapped.
            throw RealmDebugOnlyException(
                "VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString()
            )
        }

    fun queryProduct(productId: String): ProductEntity? =
		try {
			// Returns the first matching product, or null when none matches.
			realm.realmQuery(
				ProductEntity::class
			) { query -> query.query("productId == $0", productId) }.first().find()
		} catch (e: Throwable) {
			throw RealmDebugOnlyException(
				"VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString()
			)
		}

    /**
     * Same query as queryProduct but without the wrapping, so exceptions reach the caller as
     * thrown.
     */
    private fun fetchProduct(productId: String): ProductEntity? =
        realm.realmQuery(ProductEntity::class) { query -> query.query("productId == $0", productId) }.first().find()

	override fun observeMenus(productId: String): Flow<CustomisationMapper> =
		try {
			// combine emits only after both queries have emitted once, then again on any change,
			// pairing the latest menu list with the latest product (null if absent).
			combine(
				realm.realmQuery(MenuEntity::class) { query -> query.query("productId == $0", productId) }
					.asFlow()
					.map { change -> change.list },
				realm.realmQuery(ProductEntity::class) { query -> query.query("productId == $0", productId) }
					.asFlow()
					.map { change -> change.list.firstOrNull() }
			)
			{ menuEntities, productEntity ->
				CustomisationMapper(productEntity, menuEntities)
			}
		} catch (e: Throwable) {
			throw RealmDebugOnlyException(
				"VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString()
			)
		}

	override fun findCustomisation(productId: String): ProductCustomisationOptionEntity? =
		try {
			// Matches the productId argument against sku, as observeProductDetails does.
			realm.realmQuery(
			ProductCustomisationOptionEntity::class
		) { query -> query.query("sku == $0", productId) }
			.first().find()
		} catch (e: Throwable) {
			throw RealmDebugOnlyException(
				"VISIBLE ONLY IN TEST BUILD !!!!" + e.message + "\n" + e.stackTraceToString()
			)
		}

    override suspend fun findProductDetails(productId: String): CustomisationMapper? =
        withContext(Dispatchers.Default) {
            // Null when no product matches; otherwise the mapper has an empty menu list.
            fetchProduct(productId)?.let { product -> CustomisationMapper(product, emptyList()) }
        }

    // Falls back to the menu lookup and reports products that cannot be resolved at all.
    override suspend fun getProductDetails(productId: String): CustomisationMapper? {
        // If the product row is missing but two menus exist, the result holds a null product and
        // those two menus; with no menus, takeIf yields null.
        val details = findProductDetails(productId)
            ?: withContext(Dispatchers.Default) { observeMenus(productId).firstOrNull()?.takeIf { it.menus.isNotEmpty() } }
        if (details == null) {
            // Reached only after both lookups fail; null is still returned.
            tracker.trackError(ErrorType.UNKNOWN_PRODUCT, productId)
        }
        return details
    }
}
