/*
 * Declares the order store that callers code against. Suspend functions give one-shot reads and
 * writes of products, menus, favourites, receipts, onboarding metadata and preferences. Flows of
 * menus, favourites, receipts and product details are collected for a stream of values instead.
 * Only findCustomisation is neither suspend nor a Flow, so it returns at once on the calling
 * thread.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductDTO
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductsContainerDTO
import com.jaldara.emea.order_kmm.data.vo.MenuEntity
import com.jaldara.emea.order_kmm.data.vo.ProductCustomisationOptionEntity
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.OnboardingMetadataDTO
import com.jaldara.emea.order_kmm.data.vo.OrderPreferencesDTO
import com.jaldara.emea.order_kmm.data.vo.Product
import com.jaldara.emea.order_kmm.data.vo.ProductBean
import com.jaldara.emea.order_kmm.data.vo.ProductEntity
import com.jaldara.emea.order_kmm.data.vo.Receipt
import com.jaldara.emea.order_kmm.data.vo.ReceiptEntity
import com.jaldara.emea.order_kmm.data.vo.SizeTranslationDTO
import kotlinx.coroutines.flow.Flow

/** The order store: menus, products, favourites, receipts and order preferences; and the product details FavouritesRepositoryImpl looks up. */
interface FavouritesRepository {
    /**
     * Lookups by product id, menu id or sku have nullable results, so every caller must handle a
     * product that is not found.
     */
    suspend fun loadProductBean(productId: String): ProductBean?

    suspend fun loadProduct(productId: String): Product?

    suspend fun loadProductByMenuId(menuId: Long): Product?

    suspend fun findProductId(sku: String): String?

    suspend fun hasProducts(): Boolean

    suspend fun lastModified(): String

    suspend fun saveProducts(products: List<ProductEntity>)

    /**
     * The home dashboard passes MenuCategory.FEATURED here and takes only the first list. Before
     * that it tries to sync menus, and runCatching swallows any failure of that sync.
     */
    fun observeMenusByQuery(query: MenuQuery): Flow<List<MenuEntity>>

    fun observeMenusById(menuId: Long, query: MenuQuery): Flow<List<MenuEntity>>

    suspend fun saveMenus(menu: List<MenuEntity>, sizes: Map<String, SizeTranslationDTO>)

    suspend fun clearMenus()

    suspend fun loadFavouriteProducts(searchPhrase: String): List<OrderMenuProduct>

    suspend fun saveFavourites(params: FavouriteProductsContainerDTO)

    suspend fun saveFavourite(params: FavouriteProductDTO)

    suspend fun deleteFavourite(favouriteId: String)

    fun observeFavourites(): Flow<List<FavouriteProduct>>

    suspend fun findFavouriteId(product: CustomisedProduct): String?

    fun observeReceipts(): Flow<List<Receipt>>

    suspend fun loadReceiptIds(): List<String>

    suspend fun loadReceipt(orderToken: String): Receipt?

    suspend fun saveReceipts(receipts: List<ReceiptEntity>)

    suspend fun loadOnboardingMetadata(): OnboardingMetadataDTO?

    suspend fun loadPreferences(): OrderPreferencesDTO?

    suspend fun savePreferences(preferences: OrderPreferencesDTO)

    /**
     * observeProductDetails and observeMenus both take a product id and emit CustomisationMapper
     * values. findProductDetails and getProductDetails give a single one, or null.
     */
    fun observeProductDetails(productId: String): Flow<CustomisationMapper>

    fun observeMenus(productId: String): Flow<CustomisationMapper>

    fun findCustomisation(productId: String): ProductCustomisationOptionEntity?

    suspend fun findProductDetails(productId: String): CustomisationMapper?

    suspend fun getProductDetails(productId: String): CustomisationMapper?
}
