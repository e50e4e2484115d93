/*
 * Keeps an in-memory shopping cart as an ordered list of products, held in a single state flow
 * that observers collect. Each change reads the current list, builds a modified copy and publishes
 * it back, so collectors receive every new list whole. Removal stores the removed product and its
 * position in two shared fields. A following undo reads those fields to reinsert the product and
 * then clears them, so only the latest removal is kept. Adding and duplicating give the new entry
 * a fresh id and refuse to grow a list that already exceeds the item limit.
 */
package o

import com.jaldara.emea.base_kmm.utils.errors.MaxCartLimitReachedException
import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.NutritionalDataEntity
import com.jaldara.emea.order_kmm.data.vo.ProductNutritionItemDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import util.IdGenerator

/**
 * Adding and duplicating throw only when the list already holds more than this many items, so a
 * list of exactly 14 may still grow by one.
 */
private const val CART_ITEMS_LIMIT = 14

class CartStore : CartDataSource {
    /**
     * Minus one means nothing is selected; the value is read only while pendingProduct is
     * non-null.
     */
    private var selectedIndex = -1
    private var pendingProduct: CartProduct? = null

    /**
     * Wrappers around the selection functions: removal calls the first before deleting, and undo
     * calls the second after reinserting.
     */
    private val selectProductCallback: (CartProductId) -> Unit = { selectProduct(it) }
    private val clearSelectionCallback: () -> Unit = { clearSelection() }

    // Remembers a product and its position so that its removal can be undone.
    private fun selectProduct(id: CartProductId) {
        val currentState = cartState.value
        // Each call overwrites the previous selection, so after two removals only the second can
        // be undone.
        selectedIndex = currentState.indexOfFirst { it.id == id }
        pendingProduct = currentState.firstOrNull { it.id == id }
    }

    private fun clearSelection() {
        selectedIndex = -1
        pendingProduct = null
    }

    /**
     * Assigning a list equal in content to the current one does not notify collectors, since
     * StateFlow compares values.
     */
    private val cartState: MutableStateFlow<List<CartProduct>> = MutableStateFlow(emptyList())

    override fun observeCart(): Flow<List<CartProduct>> {
        return cartState
    }

    /**
     * Throws rather than returning null when no product has the id; duplicateProduct relies on
     * this to stop before inserting anything.
     */
    override suspend fun getProduct(productId: CartProductId): CartProduct {
        return cartState.value.firstOrNull { it.id == productId }
            ?: throw IllegalStateException("Couldn't find product with id: $productId")
    }

    override suspend fun addProduct(product: CartProduct): CartProductId {
        val updatedList =
            cartState.value
                .toMutableList()
                .also { if (it.size > CART_ITEMS_LIMIT) throw MaxCartLimitReachedException() }

        // The id comes from hashing a freshly generated value, and any id already on the incoming
        // product is discarded.
        return product
            .copy(
                id = CartProductId(IdGenerator().generate().hashCode())
            )
            .also { updatedList.add(it) }
            .id
            .also { cartState.value = updatedList }
    }

    override suspend fun duplicateProduct(productId: CartProductId): CartProductId {
        val updatedList =
            cartState.value
                .toMutableList()
                .also { if (it.size > CART_ITEMS_LIMIT) throw MaxCartLimitReachedException() }

        // For example, duplicating B in [A, B, C] yields [A, B, B', C], where B' is a copy under a
        // new id. If the id is absent, getProduct throws before the insert, so an index of minus
        // one is never used.
        return productId
            .let { currentId ->
                updatedList.indexOfFirst {
                    it.id == currentId
                }.let { index ->
                    getProduct(productId)
                        .copy(
                            id = CartProductId(IdGenerator().generate().hashCode())
                        ).also {
                            updatedList.add(index + 1, it)
                        }
                }
            }
            .id
            .also {
                cartState.value = updatedList
            }
    }

    override suspend fun removeProduct(productId: CartProductId) {
        cartState.value
            .toMutableList()
            .let { updatedList ->
                val index = updatedList.indexOfFirst { it.id == productId }
                // An unknown id leaves both the cart and the undo selection untouched.
                if (index == -1) return
                else selectProductCallback(productId).also {
                    updatedList.removeAt(index)
                }
                cartState.value = updatedList
            }
    }

    override suspend fun undoRemove() {
        // Does nothing when no removal is pending, for instance after clearCart or a previous
        // undo.
        pendingProduct
            ?.let { pendingProduct ->
                cartState
                    .value
                    .toMutableList()
                    .also { mutableCartProducts ->
                        mutableCartProducts.add(selectedIndex, pendingProduct)
                        // Clearing here makes a second undo a no-op instead of inserting the
                        // product again.
                        clearSelectionCallback()
                        cartState.value = mutableCartProducts
                    }
            }
    }

    override suspend fun replaceProduct(productId: CartProductId, product: CartProduct): CartProductId {
        return cartState.value
            .toMutableList()
            .let { updatedList ->
                val orderIndex =
                    updatedList.indexOfFirst {
                        it.id == productId
                    }

                // An unknown id gives an index of minus one, and this assignment then throws
                // IndexOutOfBoundsException.
                updatedList[orderIndex] = product

                cartState.value = updatedList
                // The returned id is the replacement's own id, which may differ from productId.
                product.id
            }
    }

    override suspend fun updateNutrition(nutritionById: Map<CartProductId, ProductNutritionItemDTO>) {
        cartState
            .value
            .map { cartProduct ->
                cartProduct
                    .id
                    .let { productId ->
                        if (nutritionById.containsKey(productId)) {
                            // Missing resolved data falls back to a default entity, and missing
                            // allergens give an empty string. Otherwise allergens are joined with
                            // a comma and a space, so ["milk", "soy"] becomes "milk, soy".
                            cartProduct
                                .copy(
                                    nutrition =
                                        (nutritionById[productId]?.resolvedNutritionalData?.toEntity()
                                            ?: NutritionalDataEntity())
                                            .toNutritionalData(),
                                    allergens = nutritionById[productId]?.allergens?.joinToString(", ").orEmpty()
                                )
                        } else cartProduct
                    }
            }
            .let {
                cartState.value = it
            }
    }

    override suspend fun markProductsUnavailable(productIds: List<CartProductId>) {
        cartState
            .value
            .map { cartProduct ->
                cartProduct
                    .id
                    .let { productId ->
                        if (productIds.contains(productId)) {
                            cartProduct
                                .copy(
                                    nutritionAvailable = false
                                )
                        } else cartProduct
                    }
            }
            .let {
                cartState.value = it
            }
    }

    override suspend fun clearCart() {
        // Dropping the selection as well means an undo after clearing cannot put a product into
        // the emptied list.
        clearSelection()
        cartState.value = emptyList()
    }
}
