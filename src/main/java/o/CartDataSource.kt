/*
 * Declares the basket store as a contract. observeCart streams the current product list as a Flow,
 * while the suspend functions read or change it. Adding, duplicating and replacing a product each
 * hand back a CartProductId for the resulting line, which later calls take to find or remove it.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.ProductNutritionItemDTO
import kotlinx.coroutines.flow.Flow

/** The basket's products: added, duplicated, replaced, removed (with one undo) and cleared. */
interface CartDataSource {
    fun observeCart(): Flow<List<CartProduct>>

    suspend fun getProduct(productId: CartProductId): CartProduct

    suspend fun addProduct(product: CartProduct): CartProductId

    suspend fun duplicateProduct(productId: CartProductId): CartProductId

    suspend fun removeProduct(productId: CartProductId)

    suspend fun undoRemove()

    suspend fun replaceProduct(productId: CartProductId, product: CartProduct): CartProductId

    suspend fun updateNutrition(nutritionById: Map<CartProductId, ProductNutritionItemDTO>)

    suspend fun markProductsUnavailable(productIds: List<CartProductId>)

    suspend fun clearCart()
}
