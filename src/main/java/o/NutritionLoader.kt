/*
 * Turns customised products into a nutrition page result by building a cart payload and asking the
 * order repository for nutrition at the selected store.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct

class NutritionLoader(
    private val orderRepository: OrderRepository,
    private val storeRepository: StoreRepository
) : SuspendUseCase<List<CustomisedProduct>, NutritionPageResult> {

    override suspend fun execute(products: List<CustomisedProduct>): NutritionPageResult {
        // The builder gets product details through this lambda, and the cart is built before the
        // store check, even when Empty is returned.
        val cartDTO = CartStatusBuilder.build(products) { productId ->
            orderRepository.fetchDetails(productId)
        }
        // Without a selected store or its id there is nothing to look up.
        return storeRepository.getSelectedStore().store?.storeId?.let { storeId ->
            NutritionPageResult.Nutritions(
                orderRepository.fetchNutrition(
                    storeId, cartDTO
                )
            )
        } ?: NutritionPageResult.Empty
    }
}
