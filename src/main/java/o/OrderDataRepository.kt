package o

import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.order_kmm.data.vo.CartStatusDTO
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import com.jaldara.emea.order_kmm.data.vo.ProductsNutritionItemsPaginatedDTO
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import shared.MenuCategory

/**
 * Brings the order data from the API into the order store: products, the menu and featured menu of
 * the selected store, favourites, receipts and order preferences; and sends favourite changes.
 */
class OrderDataRepository(
    private val menuApi: data.OrderRepository,
    private val productsApi: app.OrderRepository,
    private val ordersApi: OrderQuery,
    private val preferencesApi: app.PreferencesOperation,
    private val store: FavouritesRepository,
    private val stores: ConfigStore,
    private val account: AccountRepository,
    private val region: common.RegionSettings,
) {
    private val syncState = MutableStateFlow(false)

    /** True while the menus are being fetched. */
    val syncing: StateFlow<Boolean> = syncState

    private val marketName: String get() = region.marketCode()

    suspend fun isSignedIn(): Boolean = runCatching { account.userToken() != null }.getOrDefault(false)

    suspend fun selectedStore(): NearbyStore? = stores.getSelectionState().store

    /**
     * Products first (only when changed since the newest stored one), then both menus of the
     * selected store, whose entries link the stored products.
     */
    suspend fun syncMenus() {
        syncState.value = true
        try {
            fetchMenus()
        } finally {
            syncState.value = false
        }
    }

    private suspend fun fetchMenus() {
        val since = if (store.hasProducts()) store.lastModified() else null
        // A 304 (nothing changed since) has no body: the stored products stay.
        val products = runCatching { productsApi.fetchProducts(marketName, since).body() }
            .getOrElse { if (since != null) emptyList() else throw it }
        if (products.isNotEmpty()) {
            store.saveProducts(coroutineScope { ProductListMapper(products, System.currentTimeMillis()).runSuspend(this) })
        }
        val storeNumber = selectedStore()?.storeNumber.orEmpty()
        for ((category, featured) in listOf(MenuCategory.MENU to false, MenuCategory.FEATURED to true)) {
            val section = menuApi.getMenu(marketName, storeNumber, featured, "").toSection(category)
            store.saveMenus(section.menu, section.sizes)
        }
    }

    /** The signed-in member's favourites replace the stored ones; nothing happens signed out. */
    suspend fun syncFavourites() {
        if (!isSignedIn()) return
        store.saveFavourites(productsApi.fetchFavouriteProducts())
    }

    /**
     * One page of receipts from [offset], each with the store it was ordered at; true when more
     * pages follow.
     */
    suspend fun syncReceipts(offset: Int): Boolean {
        if (!isSignedIn()) return false
        val page = ordersApi.fetchReceipts(offset, null)
        val entities = coroutineScope {
            page.orderHistoryItems.map { receipt ->
                receipt.inStoreOrder?.storeNumber?.let { number ->
                    runCatching { stores.getStore(number, false) }.getOrNull()?.let(receipt::setNearbyStore)
                }
                receipt.toEntity()
            }
        }
        store.saveReceipts(entities)
        return page.paging?.let { (it.returned ?: 0) + (it.offset ?: 0) < (it.total ?: 0) } ?: false
    }

    /** Adds the product with its customisations to the member's favourites. */
    suspend fun addFavourite(product: CustomisedProduct) {
        store.saveFavourite(ordersApi.addFavourite(product.toPostFavouriteProductDTO()))
    }

    suspend fun removeFavourite(favouriteId: String) {
        ordersApi.removeFavourite(favouriteId)
        store.deleteFavourite(favouriteId)
    }

    /** The stored preferences, refreshed from the API when signed in. */
    suspend fun loadPreferences(): OrderPreferencesDTO? {
        if (isSignedIn()) {
            runCatching { preferencesApi.getOrderPreferences() }.getOrNull()?.let { store.savePreferences(it) }
        }
        return store.loadPreferences()
    }

    suspend fun savePreferences(preferences: OrderPreferencesDTO): OrderPreferencesDTO =
        preferencesApi.updateOrderPreferences(preferences).also { store.savePreferences(it) }

    suspend fun nutrition(productId: String, cart: CartStatusDTO): ProductsNutritionItemsPaginatedDTO =
        productsApi.getProductsNutrition(productId, cart)

    /** Runs the menu, favourites and receipts syncs side by side; a failing one leaves the others. */
    suspend fun refreshAll() = coroutineScope {
        launch { runCatching { syncMenus() } }
        launch { runCatching { syncFavourites() } }
        launch { runCatching { syncReceipts(0) } }
    }
}
