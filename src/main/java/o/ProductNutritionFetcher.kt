/*
 * Loads a cart product by id and returns its nutrition data and allergens as a NutritionResult;
 * fetch unwraps the id's value and delegates to loadProduct.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CartProductId

class ProductNutritionFetcher(private val nutritionSource: CartProductSource) : SuspendUseCase<CartProductId, NutritionResult> {

    override fun release() {
        super.release()
    }

    override suspend fun fetch(p: CartProductId): NutritionResult {
        return loadProduct(p.value)
    }

    suspend fun loadProduct(productId: Int): NutritionResult {
        return nutritionSource.fetchCartProduct(productId).let { NutritionResult(it.nutritionAvailable, it.allergens) }
    }
}
